/*
 * Shows the tuoikethon.html asset as formatted text in the act_ngay_tot layout it shares with
 * ActivityNT, with back and more-apps buttons. Unlike ActivityNT, the banner and the StartApp SDK
 * are set up once in onCreate with mode 1, and each resume only schedules the icon ad about 100 ms
 * later on the main thread. Back plays the slide transition without an interstitial.
 */
package com.app.lichvannien;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lich.van.nien.R;
import com.ssa.lib.AppUtils;
import com.ssa.lib.promo.IconAdLoader;

public class ActivityTKH  extends AdActivity{

	int counter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_ngay_tot);
		
		TextView mContent = (TextView) findViewById(R.id.textViewContent);

		String content = AppUtils.readAsset(
				"tuoikethon.html", this);

		// A null from readAsset leaves the layout's default text in place.
		if (content != null) {
			mContent.setText(Html.fromHtml(content));
		}
		
		// reach back
		findViewById(R.id.buttonBack)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
		
		// more app
		findViewById(R.id.buttonMoreApp)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AppUtils.openMoreGames(getApplicationContext());
					}
				});
		
		
		
		RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);

		String bannerId = AppConstants.adBannerUnitId;

		// mediative
		loadBannerAd(bannerId, adsLayout, 1);
		initStartAppSdk(AppConstants.startAppId);
		
	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Created on the main thread during onResume, so the delayed runnable posted from the
		// worker thread touches views on the main thread.
		final Handler handler = new Handler();
		Thread adsthread = new Thread(new Runnable() {

			@Override
			public void run() {
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {

						ImageView icon = (ImageView) findViewById(R.id.imageViewIconAds);
						IconAdLoader iconLoader = new IconAdLoader();

						iconLoader.load(getApplication(), new Handler(), icon);

					}
				}, 100);

			}
		});

		adsthread.start();
	}
	
	
}
