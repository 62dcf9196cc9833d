/*
 * Static content screen built on AdActivity. onCreate inflates the layout, loads a priority 2
 * banner, starts the StartApp SDK and wires the back and more-apps buttons. Each onResume
 * schedules an icon ad load into imageViewIconAds.
 */
package com.app.lichvannien;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lich.van.nien.R;
import com.ssa.lib.AppHelper;
import com.ssa.lib.promo.IconAdLoader;

public class SinhConActivity extends AdActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_view_sinh_con);
        
        //set ad
        RelativeLayout adView = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
        String adBannerUnit = AppConstants.adBannerUnitId;
        // Any positive priority loads the banner; see AdActivity.loadBannerAd.
        loadBannerAd(adBannerUnit, adView,2);
        
        initStartAppSdk(AppConstants.startAppId);
        
        findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The activity is finished and its slide animation set before the interstitial is
				// shown.
				onBackPressed();
				showInterstitialAd();
			}
		});
        
        findViewById(R.id.buttonMoreApp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AppHelper.showMoreApps(getApplicationContext());
			}
		});
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the options menu is empty.
		return true;
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Created on the UI thread during onResume, so the posted work runs on the UI thread,
    	// which findViewById and the icon loader need.
    	final Handler handler = new Handler();
    	Thread iconThread = new Thread(new Runnable() {
			@Override
			public void run() {
				   // The worker thread only posts; the load runs about 100 ms later. A new load is
				   // scheduled on every resume.
				   handler.postDelayed(new Runnable() {
			            @Override
			            public void run() {
			            	ImageView iconView = (ImageView) findViewById(R.id.imageViewIconAds);
			            	IconAdLoader iconLoader = new IconAdLoader();
			            	iconLoader.load(getApplication(), new Handler(), iconView);
			            }
			           
			        }, 100);
			}
		});
    	iconThread.start();
    }
}
