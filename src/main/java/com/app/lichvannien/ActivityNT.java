/*
 * Shows a static HTML page read from the app's assets in the act_ngay_tot layout, with back and
 * more-apps buttons, and loads ads each time the screen resumes. Ads are not set up in onCreate:
 * onResume schedules loadAds (banner plus StartApp SDK) and an icon ad about 100 ms later on the
 * main thread. Leaving through back shows an interstitial and then plays the slide-out transition.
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

public class ActivityNT extends AdActivity {

	int counter = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_ngay_tot);

		TextView mContent = (TextView) findViewById(R.id.textViewContent);

		String content = AppUtils.readAsset(
				"ngaytot.html", this);
		// readAsset may return null; in that case the TextView keeps the text the layout gave it.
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
		
		findViewById(R.id.buttonMoreApp)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AppUtils.openMoreGames(getApplicationContext());
					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The interstitial is requested after the finish request and before the transition
		// override.
		showInterstitialAd();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	public final void loadAds() {

		RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);

		String bannerId = AppConstants.adBannerUnitId;

		// mediative
		loadBannerAd(bannerId, adsLayout, 2);
		initStartAppSdk(AppConstants.startAppId);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The Handler is made here on the main thread, so the runnable that the worker thread
		// posts runs on the main thread, where findViewById and view work are allowed; the worker
		// thread itself only posts.
		final Handler handler = new Handler();
		Thread adsthread = new Thread(new Runnable() {

			@Override
			public void run() {
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						loadAds();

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
