/*
 * Checks CalendarMon's month grid. It has a title of the form "Tháng m - y" and Sunday-first rows
 * with null items for the blanks before the 1st. Each cell shows a solar and a lunar day. Tests
 * set the year field directly before calling showMonth, step across a year boundary with the prev
 * and next buttons, and tap a day to open DateDetail.
 */
package com.app.lichvannien.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.app.almanac.LunarDate;
import com.lich.van.nien.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Lunar dates checked against almanacs: 10/2/2024 is Tết Giáp Thìn (1/1), 9/2/2024 is 30/12. */
@RunWith(RobolectricTestRunner.class)
public class CalendarMonTest {

	CalendarMon mon;
	GridView grid;

	@Before
	public void start() {
		mon = Robolectric.buildActivity(CalendarMon.class).setup().get();
		grid = (GridView) mon.findViewById(R.id.calMonGrid);
	}

	View cell(int position) {
		// Builds a fresh cell from the adapter with no recycled view, so its texts and background
		// can be read without a layout pass.
		return grid.getAdapter().getView(position, null, grid);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	String title() {
		return ((TextView) mon.findViewById(R.id.calMonTitle)).getText().toString();
	}

	@Test
	public void startsOnThisMonthWithTodayMarked() {
		Calendar c = Calendar.getInstance();
		int m = c.get(Calendar.MONTH) + 1, y = c.get(Calendar.YEAR), d = c.get(Calendar.DATE);
		assertEquals("Tháng " + m + " - " + y, title());
		// weeks start on Sunday: today sits after the weekdays before the 1st
		int todayPos = (c.get(Calendar.DAY_OF_WEEK) - c.get(Calendar.DATE) % 7 + 7) % 7 + d - 1;
		LunarDate today = (LunarDate) grid.getAdapter().getItem(todayPos);
		assertArrayEquals(new int[] { d, m, y }, today.toArray());
		assertEquals(String.valueOf(d), text(cell(todayPos), R.id.calMonSolar));
		assertEquals(Color.rgb(255, 224, 130), ((ColorDrawable) cell(todayPos).getBackground()).getColor());
		// Uses the next cell, or the previous one when today is last, to check that the colour is
		// given to today alone.
		int other = todayPos == grid.getCount() - 1 ? todayPos - 1 : todayPos + 1;
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) cell(other).getBackground()).getColor());
	}

	@Test
	public void cellsShowSolarAndLunarDays() {
		mon.year = 2024;
		mon.showMonth(2);
		assertEquals("Tháng 2 - 2024", title());
		// 1/2/2024 is a Thursday: four blanks, then the days
		assertEquals(4 + 29, grid.getCount());
		assertNull(grid.getAdapter().getItem(3));
		assertEquals("", text(cell(3), R.id.calMonSolar));
		assertEquals("9", text(cell(12), R.id.calMonSolar));
		assertEquals("30", text(cell(12), R.id.calMonLunar));
		assertEquals("10", text(cell(13), R.id.calMonSolar));
		// The lunar label is expected as the day alone ("30") and as day/month ("1/1") on the
		// first of a lunar month.
		assertEquals("1/1", text(cell(13), R.id.calMonLunar));
	}

	@Test
	public void buttonsStepMonthsAcrossYears() {
		mon.year = 2024;
		mon.showMonth(12);
		mon.findViewById(R.id.calMonNext).performClick();
		assertEquals("Tháng 1 - 2025", title());
		mon.findViewById(R.id.calMonPrev).performClick();
		mon.findViewById(R.id.calMonPrev).performClick();
		assertEquals("Tháng 11 - 2024", title());
		assertEquals(5 + 30, grid.getCount()); // 1/11/2024 is a Friday
	}

	@Test
	public void aDayOpensDateDetailWithItsSolarDate() {
		mon.year = 2024;
		mon.showMonth(2);
		// Position 3 is a blank with a null item, so the click must start nothing.
		grid.performItemClick(null, 3, 3); // a blank opens nothing
		assertNull(shadowOf(mon).getNextStartedActivity());
		grid.performItemClick(null, 13, 13);
		Intent next = shadowOf(mon).getNextStartedActivity();
		assertEquals(DateDetail.class.getName(), next.getComponent().getClassName());
		assertArrayEquals(new int[] { 10, 2, 2024 }, next.getIntArrayExtra("LD"));
		DateDetail detail = Robolectric.buildActivity(DateDetail.class, next).setup().get();
		// The lunar label is looked up under the content view of the DateDetail built from the
		// intent the click produced.
		assertEquals("01-01-2024", text(detail.findViewById(android.R.id.content), R.id.textViewLA));
	}
}
