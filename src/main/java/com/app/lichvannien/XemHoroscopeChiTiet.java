/*
 * Shows a zodiac sign's detail page from the app's assets in a WebView, with a back button, a
 * banner ad and an interstitial on leaving.
 */
package com.app.lichvannien;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.lich.van.nien.R;

/**
 * Shows the asset page of the zodiac sign whose list index XemHoroscopeFlowView sends as TUOI_ID.
 */
public class XemHoroscopeChiTiet extends AdActivity{

	int signId = 0;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_xem_tuoi_chi_tiet);
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		webView =(WebView)findViewById(R.id.webViewXemTuoi);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());

		Intent intent = getIntent();
		// A missing extra gives 0, the first entry of horoscopePages; the index must lie within
		// that list.
		signId = intent.getIntExtra("TUOI_ID", 0);
		webView.loadUrl("file:///android_asset/" + AppConstants.horoscopePages.get(signId));

		// back button
		View backButton = findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
		loadBannerAd(AppConstants.adBannerUnitId, adLayout, 2);
		initStartAppSdk(AppConstants.startAppId);
	}

	@Override
	public void onBackPressed() {
		// The interstitial is requested before the activity finishes. The slide transition is set
		// after super.onBackPressed so that it replaces the default exit animation.
		showInterstitialAd();
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the menu stays empty.
		return true;
	}
}
