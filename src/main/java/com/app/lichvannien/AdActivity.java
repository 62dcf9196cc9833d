/*
 * Base activity that puts a banner ad into a RelativeLayout given by the caller and shows a
 * StartApp banner in the same container when the Google ad fails to load. Call loadBannerAd first:
 * it saves the container that showStartAppBanner fills later, and its ad listener switches between
 * the two banners. showInterstitialAd shows the shared interstitial only once it has loaded, then
 * requests the next one. Exceptions during loading and SDK setup are printed and swallowed, so
 * callers get no failure signal.
 */
package com.app.lichvannien;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.ssa.lib.DebugLog;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.banner.BannerListener;

public class AdActivity extends Activity{
	RelativeLayout adContainer;
	Banner startAppBanner;
	private AdView bannerAd;
    /**
     * Static, so every AdActivity subclass instance shares one interstitial and its loaded state.
     */
    private static InterstitialAd interstitialAd;
    
	/**
	 * Nothing is shown when Google Play services are unavailable or priority is 0 or less; any
	 * positive priority, such as the 2 that subclasses pass, loads the same smart banner.
	 */
	public final void loadBannerAd(String adUnit, RelativeLayout adView,int priority) {
		// The container is saved before any early return, so showStartAppBanner can still add to
		// it even if no Google banner was created.
		adContainer = adView;
		try {
			if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getApplicationContext()) == ConnectionResult.SUCCESS){
				if(priority <= 0){
					return;
				}
				bannerAd = new AdView(this);
				bannerAd.setAdSize(AdSize.SMART_BANNER);
				// Banner ad unit
				bannerAd.setAdUnitId(adUnit);
				RelativeLayout.LayoutParams adParams =
				      new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				          RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The banner spans the container's width and takes only the height it needs.
				adView.addView(bannerAd, adParams);
				// Create ad request.
				AdRequest adRequest = new AdRequest.Builder().build();
					// Load ad request.
				bannerAd.loadAd(adRequest);
				// Listen for bannerAd events.
				
				bannerAd.setAdListener(new AdListener() {
					// A failed Google load falls back to a new StartApp banner in the saved
					// container.
					@Override
					  public void onAdFailedToLoad(int errorCode) {
						//try another ad
						super.onAdFailedToLoad(errorCode);
						showStartAppBanner();
					
					  }
					// startAppBanner holds only the most recent StartApp banner, so a later
					// successful Google load hides that one.
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						//hide start app banner
						if(startAppBanner != null){
							startAppBanner.setVisibility(View.GONE);
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The third argument is passed through as false; any exception is printed and ignored.
	 */
	public final void initStartAppSdk(String appId){
		try {
			StartAppSDK.init(this, appId , false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Does nothing while interstitialAd is null or not loaded, so calling it is always allowed.
	 */
	public final void showInterstitialAd(){
		if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getApplicationContext()) == ConnectionResult.SUCCESS
				&& interstitialAd != null
				&& interstitialAd.isLoaded()){
			// A new request is made right after showing, so a later call can find a loaded ad.
			interstitialAd.show();
			// Create ad request.
			AdRequest adRequest2 = new AdRequest.Builder().build();
			// Load ad request.
			interstitialAd.loadAd(adRequest2);
		}
	}
	/**
	 * Each call builds and adds another banner; its listener only logs events.
	 */
	public final void showStartAppBanner(){
		
		DebugLog.log("showStartAppBanner...");
		
		startAppBanner = new Banner(this, new BannerListener() {
			@Override
			public void onReceiveAd(View arg0) {
				DebugLog.log("startAppBanner::onReceiveAd");
			}
			
			@Override
			public void onFailedToReceiveAd(View arg0) {
				DebugLog.log("startAppBanner::onFailedToReceiveAd");
			}
			@Override
			public void onClick(View arg0) {
				DebugLog.log("startAppBanner::onClick");
			}
		});
		
		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Without a prior loadBannerAd call adContainer is null, and the banner is created but
		// never attached.
		if(adContainer != null){
			adContainer.addView(startAppBanner, bannerParams);
		}
	}
}
