/*
 * Lets the user pick a solar birth date and a gender, then opens one of two result screens chosen
 * by the integer TYPE extra. The drum picker's change listener keeps the year between minYear and
 * maxYear and copies accepted dates into birthDate, which the confirm button reads. With TYPE 0 it
 * sends the birth year and its can-chi name to XemTuoiChiTiet. With TYPE 1 it converts the birth
 * date and today to lunar dates and sends a computed age to XemSaoGiaiHanActivity. With any other
 * TYPE the confirm button does nothing.
 */
package com.app.lichvannien;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.app.almanac.LunarDate;
import com.app.utils.LunarConverter;
import com.lich.van.nien.R;
import com.ssa.lib.DebugLog;

import java.util.Calendar;

import jp.dip.sys1.android.drumpicker.lib.DateDrumPicker;

public class ChonTuoiActivity extends AdActivity {

	DateDrumPicker datePicker;
	RadioButton maleRadio;
	Button confirmButton;
	String tag = "ChonTuoiActivity";
	int mode = 0;
	/**
	 * These are inclusive year bounds enforced by the picker listener; a year outside them is
	 * pushed back to the nearest bound instead of being stored.
	 */
	int maxYear = 1998;
	int minYear = 1925;
	LunarDate birthDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_chon_tuoi);
		
		// ad
		RelativeLayout adsLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);

		String bannerId = AppConstants.adBannerUnitId;

		// mediative
		loadBannerAd(bannerId, adsLayout, 2);
		initStartAppSdk(AppConstants.startAppId);

		// A missing TYPE extra defaults to 0, the birth-year screen.
		mode = this.getIntent().getIntExtra("TYPE", 0);

		birthDate = new LunarDate();

		datePicker = (DateDrumPicker) findViewById(R.id.datepicker);
		datePicker
				.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						// An out-of-range year only resets the picker and leaves birthDate
						// unchanged; an in-range change stores day, month and year together.
						if (year > ChonTuoiActivity.this.maxYear) {
							// out of range
							datePicker
									.setYear(ChonTuoiActivity.this.maxYear);
						} else if (year < ChonTuoiActivity.this.minYear) {
							// out of range
							datePicker
									.setYear(ChonTuoiActivity.this.minYear);
						} else {
							try {
								birthDate.day = dayOfMonth;
								birthDate.month = monthOfYear;
								birthDate.year = year;
							} catch (Exception e) {
								DebugLog.log(e.toString());
							}
						}
					}
				});

		// set today
		Calendar today = Calendar.getInstance();
		datePicker.setYear(today.get(Calendar.YEAR));
		// Calendar months are 0-based, so one is added; the picker and LunarConverter are given
		// 1-based months here.
		datePicker.setMonth((today.get(Calendar.MONTH) + 1));
		datePicker.setDay(today.get(Calendar.DATE));

		birthDate.day = today.get(Calendar.DATE);
		birthDate.month = (today.get(Calendar.MONTH) + 1);
		// The year is capped at maxYear so that confirming without touching the picker still uses
		// an allowed year; in 2024 this stores 1998.
		birthDate.year = Math.min(today.get(Calendar.YEAR), maxYear);

		maleRadio = (RadioButton) findViewById(R.id.radioNam);
		confirmButton = (Button) findViewById(R.id.button_confim_Xem);

		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mode == 0) {
					// xem tuoi
					Intent intent = new Intent(ChonTuoiActivity.this,
							XemTuoiChiTiet.class);
					// TYPE 0 needs only the birth year: its can-chi name goes out as CANCHI and
					// the raw solar year as TUOI.
					String cc = LunarConverter
							.yearCanChi(birthDate.year);
					intent.putExtra("GENDER", maleRadio.isChecked());
					intent.putExtra("CANCHI", cc);
					intent.putExtra("TUOI", birthDate.year);
					startActivity(intent);
				} else if (mode == 1) {

					// Age is reckoned on lunar dates, so both the birth date and today are
					// converted; each result array is read as index 0 day, 1 month, 2 year.
					Intent intent = new Intent(ChonTuoiActivity.this,
							XemSaoGiaiHanActivity.class);

					// convert birth Date
					int[] lunarBirth = LunarConverter.convertSolarToLunar(
							birthDate.day, birthDate.month, birthDate.year);
					// get today
					Calendar today = Calendar.getInstance();
					int[] lunarToday = LunarConverter
							.convertSolarToLunar(today.get(Calendar.DATE),
									(today.get(Calendar.MONTH) + 1),
									today.get(Calendar.YEAR));
					// get age
					// Lunar year difference, then plus one once the lunar birthday has been
					// reached this year. Example: 2024 - 1990 = 34, giving 35 on or after the
					// birthday and 34 before it.
					int age = lunarToday[2] - lunarBirth[2];
					if (lunarToday[1] == lunarBirth[1]) {
						if (lunarToday[0] >= lunarBirth[0]) {
							age += 1;
						}
					} else if (lunarToday[1] > lunarBirth[1]) {
						age += 1;
					}

					intent.putExtra("GENDER", maleRadio.isChecked());
					intent.putExtra("TUOI", age);
					startActivity(intent);

				}
			}
		});

		Button backButton = (Button) findViewById(R.id.buttonBack);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		// TYPE 1 gets the title_btn_xem_sao_han text; every other TYPE, including 0, gets
		// title_btn_xem_tuvi.
		if (mode == 1) {
			confirmButton.setText(this.getResources().getString(
					R.string.title_btn_xem_sao_han));
		} else {
			confirmButton.setText(this.getResources().getString(
					R.string.title_btn_xem_tuvi));
		}

	}

	@Override
	public void onBackPressed() {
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
