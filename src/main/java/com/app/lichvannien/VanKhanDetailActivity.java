/*
 * Shows one prayer text and its title, both passed in by the caller, over a background image read
 * from assets, and adds back, more-apps and ad controls. The text comes from the CONTENT and TITLE
 * intent extras. Going back first asks AdActivity for an interstitial, then closes with a slide
 * animation.
 */
package com.app.lichvannien;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lich.van.nien.R;
import com.ssa.lib.DebugLog;
import com.ssa.lib.MoreAppsLauncher;

import java.io.IOException;
import java.io.InputStream;

public class VanKhanDetailActivity extends AdActivity {

	TextView contentView;
	TextView titleView;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_vk_detail);
		// Keeps the screen awake while this window is shown.
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		titleView = (TextView) findViewById(R.id.tv_vk_title);
		contentView = (TextView) findViewById(R.id.tv_vk_content);

		// get content and title
		Intent intent = getIntent();
		String content = intent.getStringExtra("CONTENT");
		String title = intent.getStringExtra("TITLE");

		// A missing extra leaves the layout's own text in that view.
		if (content != null) {
			contentView.setText(content);

		}
		if (title != null) {
			titleView.setText(title);
		}
		ScrollView contentLayout = (ScrollView) findViewById(R.id.van_khan_content_layout);
		// Decodes the shared asset image into a drawable for the scroll view. If opening the asset
		// fails, the error is logged and the layout's default background stays.
		try {
			InputStream in = getResources().getAssets().open("12giap/background.png");
			Bitmap bg = BitmapFactory.decodeStream(in);
			in.close();
			BitmapDrawable drawable = new BitmapDrawable(bg);
			contentLayout.setBackgroundDrawable(drawable);
		} catch (IOException e) {
			DebugLog.log(e.toString());
		}

		// back button
		Button backButton = (Button) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		View moreButtonView = findViewById(R.id.buttonMoreApp);
		moreButtonView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MoreAppsLauncher.open(getApplicationContext());
			}
		});

		RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
		String admobBannerId = AppConstants.adBannerUnitId;

		loadBannerAd(admobBannerId, adLayout, 2);

		initStartAppSdk(AppConstants.startAppId);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	public void onBackPressed() {
		// The interstitial is requested before super.onBackPressed finishes the activity, and the
		// slide animation is set just after.
		showInterstitialAd();
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

}
