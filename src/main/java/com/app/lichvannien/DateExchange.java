/*
 * Converts dates between the solar and lunar calendars with a drum picker, then shows the lunar
 * can-chi names and a day rating for the chosen date. Two arrays hold the state as day, month,
 * year: original holds the solar date and converted the lunar one. The mode field says which of
 * the two the picker edits. Each picker change or mode button derives the other array through
 * LunarConverter and then calls updateDisplay, which reads both. Tapping the detail area hands
 * both arrays and the derived names to DateDetail, and ads load shortly after creation.
 */
package com.app.lichvannien;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.almanac.LunarDate;
import com.app.lichvannien.ui.DateDetail;
import com.app.utils.CalendarHelper;
import com.app.utils.LunarConverter;
import com.app.utils.ZodiacGroups;
import com.app.utils.ZodiacRating;
import com.lich.van.nien.R;
import com.ssa.lib.AppUtils;
import com.ssa.lib.DebugLog;

import jp.dip.sys1.android.drumpicker.lib.DateDrumPickerExchange;

public class DateExchange extends AdActivity implements
		Animation.AnimationListener {
	DateDrumPickerExchange datePicker;
	Button backButton;
	Handler handler = new Handler();
	String tag = "DateExchange";
	TextView convertedDate;

	Button toSolarButton;
	Button toLunarButton;

	/**
	 * 0 means the picker holds a solar date and converted is derived from it; 1 means the picker
	 * holds a lunar date and original is derived from it.
	 */
	int mode = 0;

	/**
	 * Lunar date as [day, month, year]. Solar-to-lunar conversion and lunar picker input each
	 * assign a new array here, while the to-solar button writes into the existing one.
	 */
	int[] converted = null;
	/**
	 * Solar date as [day, month, year]; allocated once in onCreate and then updated element by
	 * element.
	 */
	int[] original = null;

	/**
	 * Cached can-chi names for day, month and year, filled by updateDisplay and sent to DateDetail
	 * as LA_CC.
	 */
	String[] lunarParts = null;

	TextView goodDayLabel;
	TextView goodDayLabelB;

	TextView toTypeLabel;
	TextView fromTypeLabel;
	TextView lunarDetail;

	LinearLayout detailLayout;

	ImageView elementIcon;

	Animation spinAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_doi_ngay);

		lunarParts = new String[3];

		original = new int[3];

		datePicker = (DateDrumPickerExchange) findViewById(R.id.datepickerExchange);
		datePicker
				.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						DebugLog.log("date picker changed:" + dayOfMonth + "/"
								+ monthOfYear + "/" + year);

						// In solar mode the picker values are the solar date; they are kept in
						// original, and their lunar equivalent becomes converted.
						if (mode == 0) {
							// solar mode
							converted = LunarConverter.convertSolarToLunar(
									dayOfMonth, monthOfYear, year);

							original[0] = dayOfMonth;
							original[1] = monthOfYear;
							original[2] = year;

						} else {
							// lunar date mode
							converted = new int[3];
							converted[0] = dayOfMonth;
							converted[1] = monthOfYear;
							converted[2] = year;

							// In lunar mode the picker values are the lunar date, and
							// convertToSolar derives original from them.
							convertToSolar();

						}

						updateDisplay();

						Log.i(tag, "LD: " + original[0] + "/" + original[1]
								+ "/" + original[2]);
						Log.i(tag, "LA: " + converted[0] + "/" + converted[1]
								+ "/" + converted[2]);
					}

				});

		fromTypeLabel = (TextView) findViewById(R.id.tv_dateExchange_Type_from);
		toTypeLabel = (TextView) findViewById(R.id.tv_dateExchange_Type);

		goodDayLabel = (TextView) findViewById(R.id.textViewNHD);
		goodDayLabelB = (TextView) findViewById(R.id.textViewNHD_B);

		convertedDate = (TextView) findViewById(R.id.textViewLA);
		lunarDetail = (TextView) findViewById(R.id.textViewLACC);

		toSolarButton = (Button) findViewById(R.id.btn_dateExchange_AM_DUONG);

		toSolarButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switching to lunar input reuses the day, month and year numbers now in original
				// as a lunar date, then recomputes the solar date from them.
				mode = 1;

				converted[0] = original[0];
				converted[1] = original[1];
				converted[2] = original[2];

				convertToSolar();

				updateDisplay();
			}
		});

		toLunarButton = (Button) findViewById(R.id.btn_dateExchange_DUONG_AM);
		toLunarButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mode = 0;

				// Switching back to solar input takes the numbers now in converted as the solar
				// date and converts them to lunar.
				original[0] = converted[0];
				original[1] = converted[1];
				original[2] = converted[2];

				converted = LunarConverter.convertSolarToLunar(original[0],
						original[1], original[2]);
				updateDisplay();
			}
		});

		backButton = (Button) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		detailLayout = (LinearLayout) findViewById(R.id.linearLayoutDateDetail);
		detailLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(DateExchange.this, DateDetail.class);

				// The placeholder array is replaced by getTriadBranches below; the day name is
				// recomputed from the solar date so that LA_CC and HHD match original at the
				// moment of the tap.
				String[] hhd = new String[] { "", "", "" };
				lunarParts[0] = LunarConverter.dayCanChi(original[0],
						original[1], original[2]);
				hhd = ZodiacGroups.getTriadBranches(lunarParts[0]);
				int dow = LunarConverter.dayOfWeek(original[0], original[1],
						original[2]);
				String thu = CalendarHelper.weekdayName(dow);

				intent.putExtra("LD", original);
				intent.putExtra("LA", converted);
				intent.putExtra("LA_CC", lunarParts);
				intent.putExtra("HHD", hhd);
				intent.putExtra("THU", thu);

				startActivity(intent);
			}
		});

		elementIcon = (ImageView) findViewById(R.id.imv_nguhanh_exch);
		spinAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.together_disco);
		spinAnimation.setAnimationListener(this);
		elementIcon.startAnimation(spinAnimation);

		Thread adsthread = new Thread(new Runnable() {

			@Override
			public void run() {
				// handler was created with this activity on the main thread, so loadAds runs there
				// about 100 ms after onCreate; the worker thread only posts it.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						loadAds();
					}
				}, 100);

			}
		});

		adsthread.start();

	}

	public final void updateDisplay() {

		// The day's can-chi name depends on the solar date, while the month and year names come
		// from the lunar year and month in converted.
		lunarParts[0] = LunarConverter.dayCanChi(original[0], original[1],
				original[2]);
		lunarParts[1] = LunarConverter.monthCanChi(converted[2], converted[1]);
		lunarParts[2] = LunarConverter.yearCanChi(converted[2]);

		lunarDetail.setText(lunarParts[0] + "-" + lunarParts[1] + "-"
				+ lunarParts[2]);

		// Mode 0 shows the lunar result from converted and highlights the to-lunar button; mode 1
		// shows the solar result from original and highlights the to-solar button. Dates print
		// zero-padded, so day 5, month 3, year 2024 gives 05-03-2024.
		if (mode == 0) {
			toLunarButton.setTextColor(getResources().getColor(
					R.color.text_LA_Detail_tt));
			toSolarButton.setTextColor(getResources().getColor(
					R.color.text_grey));

			toTypeLabel.setText("Âm Lịch");
			fromTypeLabel.setText("Dương Lịch");

			convertedDate.setText(String.format("%02d-%02d-%04d", converted[0],
					converted[1], converted[2]));
		} else {
			toSolarButton.setTextColor(getResources().getColor(
					R.color.text_LA_Detail_tt));
			toLunarButton.setTextColor(getResources().getColor(
					R.color.text_grey));

			fromTypeLabel.setText("Âm Lịch");
			toTypeLabel.setText("Dương Lịch");

			convertedDate.setText(String.format("%02d-%02d-%04d", original[0],
					original[1], original[2]));
		}

		// The rating takes the solar date plus the lunar month: 1 shows goodDayLabel, 2 shows
		// goodDayLabelB, and any other value hides both.
		int good = ZodiacRating.rateBranchDay(original[0], original[1],
				original[2], converted[1]);
		if (good == 1) {
			goodDayLabel.setVisibility(View.VISIBLE);
			goodDayLabelB.setVisibility(View.GONE);

		} else if (good == 2) {
			goodDayLabel.setVisibility(View.GONE);
			goodDayLabelB.setVisibility(View.VISIBLE);

		} else {
			goodDayLabel.setVisibility(View.GONE);
			goodDayLabelB.setVisibility(View.GONE);

		}

	}

	public final void convertToSolar() {

		// original is overwritten in place from the LunarDate result, so callers must set
		// converted first.
		LunarDate solar = LunarConverter.lunarToSolar(converted[0],
				converted[1], converted[2]);

		original[0] = solar.day;
		original[1] = solar.month;
		original[2] = solar.year;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_date_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean handled = true;

		// The three app-specific items are marked handled; any other id is left to the superclass.
		switch (item.getItemId()) {

		case R.id.menu_settings:
			Intent myIntent = new Intent(this, UISettings.class);
			startActivity(myIntent);

			overridePendingTransition(R.anim.slide_up_dialog,
					R.anim.slide_out_down);
			break;
		case R.id.menu_more_app:
			AppUtils.openMoreApps(getApplicationContext());
			break;
		case R.id.menu_more_game:
			AppUtils.openMoreGames(getApplicationContext());
			break;
		default:
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

		showInterstitialAd();
	}

	public final void loadAds() {

		RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);

		String bannerId = AppConstants.adBannerUnitId;

		// mediative
		loadBannerAd(bannerId, adsLayout, 2);
		initStartAppSdk(AppConstants.startAppId);
	}

}
