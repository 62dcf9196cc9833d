/*
 * Shows the star and han entries, with their commentaries, for a person picked by age and gender
 * passed from the caller. onCreate styles six text views with two asset fonts, draws two asset
 * backgrounds and reads GENDER and TUOI from the intent. Once the home screen reports its data as
 * loaded, it asks DatabaseManager.getBinhSaoBinhHan for a StarHanComparison, whose star and han
 * names and commentaries fill the views. Going back shows an interstitial before closing with a
 * slide animation.
 */
package com.app.lichvannien;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.almanac.StarHanComparison;
import com.app.lichvannien.ui.LichVanSuHome;
import com.app.utils.DatabaseManager;
import com.lich.van.nien.R;
import com.ssa.lib.DebugLog;
import com.ssa.lib.MoreAppsLauncher;

import java.io.IOException;
import java.io.InputStream;

public class XemSaoGiaiHanActivity extends AdActivity{

	Context context;
	private DatabaseManager dataManager;
	/**
	 * Stays null when data is not loaded or the lookup returns null. Every text view then keeps
	 * its layout text.
	 */
	StarHanComparison horoscope;

	boolean isMale;
	int age = 0;

	TextView genderView;
	TextView birthdayView;
	TextView starView;
	TextView hanView;
	TextView binhSaoView;
	TextView binhHanView;
	ScrollView contentScroll;
	LinearLayout personInfoLayout;

	
    @SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_xem_sao_giai_han);
		getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
		context = this;
		dataManager = DatabaseManager.getInstance(context);
		
		genderView = (TextView)findViewById(R.id.tv_ss_gender);
		birthdayView = (TextView)findViewById(R.id.tv_ss_birthday);
		starView = (TextView)findViewById(R.id.tv_ss_star);
		hanView = (TextView)findViewById(R.id.tv_ss_han);
		binhSaoView = (TextView)findViewById(R.id.tv_ss_binhSao);
		binhHanView = (TextView)findViewById(R.id.tv_ss_binhHan);
        
        // The first font styles the four short fields, and the second styles the two commentary
        // texts.
        Typeface typeFace1 = Typeface.createFromAsset(getAssets(),"fonts/UVNThoiNayNang_R.TTF");
        Typeface typeFace2 = Typeface.createFromAsset(getAssets(),"fonts/UVNBayBuomHep_N.ttf");
        genderView.setTypeface(typeFace1);
        birthdayView.setTypeface(typeFace1);
        starView.setTypeface(typeFace1);
        hanView.setTypeface(typeFace1);
        binhHanView.setTypeface(typeFace2);
        binhSaoView.setTypeface(typeFace2);
		
		// back button
		Button backButton = (Button)findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new View.OnClickListener() {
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
		Intent intent = getIntent();
		// A missing GENDER extra means false, so female. A missing TUOI extra means 1.
		isMale = intent.getBooleanExtra("GENDER", false);
		age = intent.getIntExtra("TUOI", 1);
		contentScroll = (ScrollView) this.findViewById(R.id.xem_sao_content_layout);
		personInfoLayout  = (LinearLayout) this.findViewById(R.id.xem_sao_person_info);
		
		// Each background is decoded from assets on its own. A failed open is logged, and that
		// view keeps its default background.
		try{
			InputStream in = getResources().getAssets().open("12giap/background.png");
			Bitmap bg = BitmapFactory.decodeStream(in);
			in.close();
			BitmapDrawable drawable = new BitmapDrawable(bg);
			contentScroll.setBackgroundDrawable(drawable);
		}
		catch(IOException e)
		{
			DebugLog.log(e.toString());
		}
		try{
			InputStream in = getResources().getAssets().open("12giap/first_bg.png");
			Bitmap bg = BitmapFactory.decodeStream(in);
			in.close();
		    BitmapDrawable drawable = new BitmapDrawable(bg);
			personInfoLayout.setBackgroundDrawable(drawable);
			
		}catch(IOException e)
		{
			DebugLog.log(e.toString());
		}
		
		if (LichVanSuHome.isAppDataLoaded()) {
			  horoscope = dataManager.getBinhSaoBinhHan(age, isMale);
		}
		if (horoscope != null){
			// The gender and age shown come from the returned record, not from the intent extras.
			if (horoscope.isMale){
				genderView.setText("Nam");
			}
			else{
				genderView.setText("Nữ");
			}
			// For example, an age of 30 shows as "30 Tuổi".
			birthdayView.setText(horoscope.age+" Tuổi");
			starView.setText(horoscope.starComment.starName);
			hanView.setText(horoscope.hanComment.hanName);
			
			binhSaoView.setText(horoscope.starComment.starComment);
			binhHanView.setText(horoscope.hanComment.hanComment);

			
		}
		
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
	public void onBackPressed() {
		// The interstitial is requested before super.onBackPressed finishes the activity.
		showInterstitialAd();
		super.onBackPressed();

		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// dataManager is null only when getInstance returned null in onCreate. In that case the
		// home screen is started.
		if (dataManager == null) {
			
			// forward to main activity
			Intent intent = new Intent(this, LichVanSuHome.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			startActivity(intent);
		}
		

	}

}
