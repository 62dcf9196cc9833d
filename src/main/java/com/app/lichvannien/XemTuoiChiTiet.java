/*
 * Shows a pre-built HTML age reading from assets in a WebView, chosen by birth year and gender
 * from the intent. Years 1925 to 1998 map to an asset file. Any other year, and any load error for
 * that file, replaces the page with an inline red message loaded as Base64-encoded HTML. Going
 * back shows an interstitial, then closes with a slide animation.
 */
package com.app.lichvannien;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.app.utils.StringUtils;
import com.lich.van.nien.R;

public class XemTuoiChiTiet extends AdActivity{

	boolean isMale;
	int age = 0;
	/**
	 * When the CANCHI extra is non-empty, its spaces are removed and StringUtils.removeDiacritics
	 * is applied. The page choice below uses only age and genderCode.
	 */
	String canChi;
	WebView webView;
	String genderCode;
    @SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_xem_tuoi_chi_tiet);
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		webView =(WebView)findViewById(R.id.webViewXemTuoi);
		
		WebSettings webSettings = webView.getSettings();
		// JavaScript is enabled for the asset pages, and the plain WebViewClient keeps link
		// navigation inside this WebView.
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		
		Intent intent = getIntent();
		isMale = intent.getBooleanExtra("GENDER", false);
		canChi = intent.getStringExtra("CANCHI");
		// TUOI holds a year here. A missing extra gives 1, which falls outside the range and shows
		// the message.
		age = intent.getIntExtra("TUOI", 1);
		if (canChi != null && canChi.length() > 0){
			canChi = canChi.replace(" ", "");
			canChi = StringUtils.removeDiacritics(canChi);
		}
		if (isMale) genderCode = "nam";
		else genderCode = "nu";
		
		// Only years from 1925 through 1998 inclusive are served from assets.
		if (age > 1998 || age < 1925){
			
			final String mimeType = "text/html; charset=utf-8";
			final String encoding = "base64";
			String html =  "<html><body>"+
				"<table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><tr><td><div align=\"center\"><font color=\"red\" size=\"15pt\">Xin Loi chung toi khong co thong tin ve tuoi ma ban da chon, xin chan thanh cam on.</font></div></td></tr></table>"+
				"<html><body>";
			System.out.println("html "+html);
			// getBytes uses the platform default charset. The Base64 text is passed with the
			// "base64" encoding, so loadData decodes it back.
			byte[] data = html.getBytes();
			String base64 = Base64.encodeToString(data, Base64.DEFAULT);
			webView.loadData(base64, mimeType, encoding);
			
			
		}
		else{
			String url = "file:///android_asset/12giap/"+age+"_"+genderCode.toLowerCase()+".html";
			webView.loadUrl(url);
			webView.setBackgroundColor(Color.TRANSPARENT);
			
			
			// Replaces the plain client set above. Navigation still stays in this view, and any
			// load error now swaps an inline message in for the failed page.
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
					final String mimeType = "text/html; charset=utf-8";
					final String encoding = "base64";
					String html =  "<html><body>"+
							"<table width=\"100%\" height=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\"><tr>" + 
								"<td><div align=\"center\"><font color=\"red\" size=\"20pt\">Khong co ket noi Internet, xin vui long mo ket noi 3G hoac Wifi</font></div></td>" + 
								"</tr></table>"+
							"<html><body>";
					System.out.println("html "+html);
					byte[] data = html.getBytes();
					String base64 = Base64.encodeToString(data, Base64.DEFAULT);
					webView.loadData(base64, mimeType, encoding);
				}
			});
		}
		// back button
		View backButton = findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
		String admobBannerId = AppConstants.adBannerUnitId;
		loadBannerAd(admobBannerId, adLayout, 2);
		
		initStartAppSdk(AppConstants.startAppId);
		
	}

	@Override
	public void onBackPressed() {
		showInterstitialAd();
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
