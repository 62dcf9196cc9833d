/*
 * Drives the DateExchange activity through its drum picker and its two direction buttons, then
 * reads the result labels back as text. The first test expects the screen to open on today's lunar
 * date and to keep it after both buttons are pressed before the picker moves. The second sets
 * fixed picker numbers, checks both conversions with their can-chi labels, and follows the tap on
 * the date area into DateDetail.
 */
package com.app.lichvannien;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.lichvannien.ui.DateDetail;
import com.app.utils.LunarConverter;
import com.lich.van.nien.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import jp.dip.sys1.android.drumpicker.lib.DateDrumPickerExchange;

/**
 * 2024-02-11 is the second day of Tết Giáp Thìn (2/1), an Ất Tị day; lunar month 2 of 2024 began
 * on 2024-03-10, so lunar 11/2 is 2024-03-20, a Quý Mùi day in month Đinh Mão.
 */
@RunWith(RobolectricTestRunner.class)
public class DateExchangeTest {

	/**
	 * Casts the view with this id to TextView, so an id naming another kind of view throws
	 * ClassCastException.
	 */
	static String text(DateExchange a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void opensOnTodayAndButtonsWorkBeforeAnyDrumMoves() {
		DateExchange a = Robolectric.buildActivity(DateExchange.class).setup().get();
		Calendar now = Calendar.getInstance();
		// LunarConverter takes day, month and year with a 1-based month, hence the +1 on
		// Calendar.MONTH; the result is read as day, month, year and padded to the label's
		// dd-MM-yyyy shape.
		int[] lunar = LunarConverter.convertSolarToLunar(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
		String today = String.format("%02d-%02d-%04d", lunar[0], lunar[1], lunar[2]);
		assertEquals(today, text(a, R.id.textViewLA));
		// AM_DUONG first, then DUONG_AM, so the last direction chosen is solar to lunar again and
		// the label must be back on today.
		a.findViewById(R.id.btn_dateExchange_AM_DUONG).performClick();
		a.findViewById(R.id.btn_dateExchange_DUONG_AM).performClick();
		assertEquals(today, text(a, R.id.textViewLA));
	}

	@Test
	public void convertsBothWaysAndOpensTheDay() {
		DateExchange a = Robolectric.buildActivity(DateExchange.class).setup().get();
		DateDrumPickerExchange picker = (DateDrumPickerExchange) a.findViewById(R.id.datepickerExchange);
		// The month is 1-based: picking 2 with day 11 yields the lunar label 02-01-2024 and the LD
		// extra {11, 2, 2024}.
		picker.setYear(2024);
		picker.setMonth(2);
		picker.setDay(11);

		assertEquals("02-01-2024", text(a, R.id.textViewLA));
		assertEquals("Ất Tị-Bính Dần-Giáp Thìn", text(a, R.id.textViewLACC));
		assertEquals("Dương Lịch", text(a, R.id.tv_dateExchange_Type_from));
		assertEquals("Âm Lịch", text(a, R.id.tv_dateExchange_Type));
		// A Tị day in lunar month 1 is hoàng đạo
		assertEquals(View.VISIBLE, a.findViewById(R.id.textViewNHD).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.textViewNHD_B).getVisibility());

		// Âm → Dương: the picked numbers 11/2/2024 read as a lunar date
		a.findViewById(R.id.btn_dateExchange_AM_DUONG).performClick();
		assertEquals("20-03-2024", text(a, R.id.textViewLA));
		assertEquals("Quý Mùi-Đinh Mão-Giáp Thìn", text(a, R.id.textViewLACC));
		assertEquals("Âm Lịch", text(a, R.id.tv_dateExchange_Type_from));
		assertEquals("Dương Lịch", text(a, R.id.tv_dateExchange_Type));

		// Dương → Âm: 11/2/2024 read as a solar date again
		a.findViewById(R.id.btn_dateExchange_DUONG_AM).performClick();
		assertEquals("02-01-2024", text(a, R.id.textViewLA));

		a.findViewById(R.id.linearLayoutDateDetail).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(DateDetail.class.getName(), next.getComponent().getClassName());
		// Both arrays are ordered day, month, year: LD holds the picked numbers and LA the
		// converted lunar date.
		assertArrayEquals(new int[] { 11, 2, 2024 }, next.getIntArrayExtra("LD"));
		assertArrayEquals(new int[] { 2, 1, 2024 }, next.getIntArrayExtra("LA"));
		assertArrayEquals(new String[] { "Ất Tị", "Bính Dần", "Giáp Thìn" }, next.getStringArrayExtra("LA_CC"));
		// DateDetail is built from the captured intent itself, so it reads exactly the extras the
		// tap produced.
		DateDetail detail = Robolectric.buildActivity(DateDetail.class, next).setup().get();
		assertEquals("02-01-2024", ((TextView) detail.findViewById(R.id.textViewLA)).getText().toString());
	}
}
