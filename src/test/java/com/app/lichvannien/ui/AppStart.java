/*
 * Runs the app from its launcher activity and prints the main screen's texts instead of asserting.
 * It waits for LichVanSuHome's data, then advances the main looper past the splash delay. It
 * builds CalendarMain from the intent the splash started and waits for the weather temperature to
 * appear. Finally it prints the screen and swipes forward the number of pages set by the swipes
 * system property, printing after each swipe.
 */
package com.app.lichvannien.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.lichvannien.adapter.DayPagerAdapter;
import com.lich.van.nien.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start (README): launches LichVanSuHome in Robolectric, lets the 1.5 s splash pass into
 * CalendarMain and prints what the screen shows. -Dswipes=N swipes N pages forward. The
 * application, TestClockApp, points the app's server settings at the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	CalendarMain main;

	@Test
	public void start() throws Exception {
		LichVanSuHome home = Robolectric.buildActivity(LichVanSuHome.class).setup().get();
		// Waits up to 100 times 50 ms, about 5 s, and carries on even if the flag never turns
		// true.
		for (int i = 0; i < 100 && !LichVanSuHome.isAppDataLoaded(); i++) Thread.sleep(50);
		Thread.sleep(300); // the events load after the database
		// Looper time only passes when idled, so the splash's delayed start fires here and not
		// during the sleeps above.
		idle(1600);
		Intent next = shadowOf(home).getNextStartedActivity();
		System.out.println("LichVanSuHome -> " + next.getComponent().getShortClassName());
		main = Robolectric.buildActivity(CalendarMain.class, next).setup().get();
		// Each round gives 100 ms of looper time and 50 ms of real time, so both posted UI work
		// and background work can advance; the loop ends once the temperature is non-empty or
		// after 60 rounds.
		for (int i = 0; i < 60 && text(R.id.tv_weather_temp_main).isEmpty(); i++) {
			idle(100);
			Thread.sleep(50);
		}
		show();
		int swipes = Integer.getInteger("swipes", 0);
		for (int i = 1; i <= swipes; i++) {
			CalendarMain.pager.setCurrentItem(CalendarMain.pager.getCurrentItem() + 1);
			idle(300);
			System.out.println("-- swiped " + i + " page(s) forward --");
			show();
		}
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	String text(int id) {
		return text(main.findViewById(id));
	}

	/**
	 * A null view gives "", so an id missing from the layout prints blank instead of throwing.
	 */
	static String text(View v) {
		return v == null ? "" : ((TextView) v).getText().toString();
	}

	void show() {
		System.out.println("Header: " + text(R.id.tv_LA_dayWeek) + " | " + text(R.id.tv_LA_Hour) + " "
				+ text(R.id.tv_LA_Hour_CC));
		System.out.println("Lunar: " + text(R.id.tv_LA_date) + " / " + text(R.id.tv_LA_mo_ye) + " | "
				+ text(R.id.tv_LA_Date_CC) + ", " + text(R.id.tv_LA_Mon_CC) + ", " + text(R.id.tv_LA_Year_CC));
		System.out.println("Good hours: " + text(R.id.tv_LA_hhd));
		System.out.println("Weather: " + text(R.id.tv_weather_location_main) + " " + text(R.id.tv_weather_temp_main));
		System.out.println("Today button: " + (main.findViewById(R.id.buttonToDay).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		// The pager also keeps neighbouring pages as children, so the shown page is found by
		// matching its solar day text against the current DayItem. If none matches, the Page line
		// is skipped.
		String day = DayPagerAdapter.getDay(CalendarMain.pager.getCurrentItem()).date;
		View v = null;
		for (int i = 0; i < CalendarMain.pager.getChildCount(); i++) {
			View child = CalendarMain.pager.getChildAt(i);
			if (day.equals(text(child.findViewById(R.id.tv_date_duong_date)))) v = child;
		}
		if (v == null) return;
		System.out.println("Page: " + text(v.findViewById(R.id.tv_date_duong_date)) + " "
				+ text(v.findViewById(R.id.textViewMonthItem)) + " " + text(v.findViewById(R.id.textViewYearItem))
				+ " | " + text(v.findViewById(R.id.tv_date_duong_quote)) + " - "
				+ text(v.findViewById(R.id.tv_date_duong_quote_author)));
	}
}
