/*
 * Robolectric tests that start the day-detail activity with the same extras the month screen
 * sends, then check the almanac texts it shows. Before each test, the database manager singleton
 * is cleared and a fresh instance is installed as LichVanSuHome's static appData, because
 * DateDetail reads its texts from there. open() computes the lunar date, the three stem-branch
 * names and the triad branches with LunarConverter and ZodiacGroups, then runs the full activity
 * setup. Most views are filled during setup, but the six-day text appears only after the main
 * looper is advanced by one second, so the tests check it before and after that point.
 */
package com.app.lichvannien.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.utils.DatabaseManager;
import com.app.utils.LunarConverter;
import com.lich.van.nien.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

/**
 * Dates checked against almanacs: 2024-09-17 is Tết Trung Thu (15/8 Giáp Thìn), a Giáp Thân day
 * in month Quý Dậu; 2024-02-10 is Tết Giáp Thìn (1/1), itself a Giáp Thìn day. Texts come from
 * src/main/sql/lvn.sql and res/raw/m08.xml (Khổng Minh's six days: 15/8 is Xích Khẩu).
 */
@RunWith(RobolectricTestRunner.class)
public class DateDetailTest {

	@Before
	public void loadAppData() {
		// As the splash screen does: a fresh manager each test, set as the loaded app data.
		ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
		ReflectionHelpers.setStaticField(LichVanSuHome.class, "appData", DatabaseManager.getInstance(RuntimeEnvironment.getApplication()));
	}

	/** Opens DateDetail with the extras CalendarMain's day button sends. */
	static DateDetail open(int d, int m, int y) {
		// The result is {day, month, year}. For example, 17/9/2024 gives {15, 8, 2024}, so
		// lunar[2] is passed as the year and lunar[1] as the month to monthCanChi.
		int[] lunar = LunarConverter.convertSolarToLunar(d, m, y);
		String dayCc = LunarConverter.dayCanChi(d, m, y);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateDetail.class);
		intent.putExtra("LD", new int[] { d, m, y });
		intent.putExtra("LA", lunar);
		// The order is day, month, year, which is the order the textViewLACC view joins with
		// dashes, as in "Giáp Thân-Quý Dậu-Giáp Thìn".
		intent.putExtra("LA_CC", new String[] { dayCc, LunarConverter.monthCanChi(lunar[2], lunar[1]), LunarConverter.yearCanChi(lunar[2]) });
		intent.putExtra("HHD", com.app.utils.ZodiacGroups.getTriadBranches(dayCc));
		intent.putExtra("THU", "Thứ Ba");
		// setup() drives the activity through create, start and resume, so every view checked
		// below has been filled before it is returned.
		return Robolectric.buildActivity(DateDetail.class, intent).setup().get();
	}

	static String text(DateDetail a, int id) {
		// Only valid for ids of TextView widgets, because of the cast.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void midAutumnShowsAlmanacOfTheDay() {
		DateDetail a = open(17, 9, 2024);
		// The lunar date is shown zero-padded as dd-mm-yyyy.
		assertEquals("15-08-2024", text(a, R.id.textViewLA));
		assertEquals("Giáp Thân-Quý Dậu-Giáp Thìn", text(a, R.id.textViewLACC));
		// A Thân day in lunar month 8 is a hắc đạo day
		assertEquals(View.GONE, a.findViewById(R.id.textViewNHD).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.textViewNHD_B).getVisibility());
		// Good hours of Dần/Thân days
		int[] names = { R.id.textView_GioHD1, R.id.textView_GioHD2, R.id.textView_GioHD3, R.id.textView_GioHD4, R.id.textView_GioHD5, R.id.textView_GioHD6 };
		int[] hours = { R.id.textView_GioHHD1, R.id.textView_GioHHD2, R.id.textView_GioHHD3, R.id.textView_GioHHD4, R.id.textView_GioHHD5, R.id.textView_GioHHD6 };
		String[] expectNames = { "Tý", "Sửu", "Thìn", "Tị", "Mùi", "Tuất" };
		String[] expectHours = { "23h - 1h", "1h - 3h", "7h - 9h", "9h - 11h", "13h - 15h", "19h - 21h" };
		// Index i pairs the i-th hour name with its i-th two-hour range.
		for (int i = 0; i < 6; i++) {
			assertEquals(expectNames[i], text(a, names[i]));
			assertEquals(expectHours[i], text(a, hours[i]));
		}
		// Bang_Hoa_Giap row of Giáp Thân
		assertEquals("Mậu Dần, Nhâm Dần", text(a, R.id.tv_date_tuoi_xung));
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_date_tuoi_xung).getVisibility());
		// After Bạch Lộ the month is Dậu, so a Thân day is trực Bế
		assertEquals("Trực Bế: tốt cho đắp đê, lấp hố; tránh chữa mắt, khai trương.", text(a, R.id.textViewBinhTrucContent));
		// Solar day 17 falls in the third week: mansion id 18
		String tu = text(a, R.id.textViewNhiThapBatTuContent);
		// The whole text is passed as the failure message, so a mismatch shows what was actually
		// displayed.
		assertTrue(tu, tu.startsWith("Mão Nhật Kê") && tu.endsWith("Sao Mão xấu: nên tránh việc lớn, chỉ làm việc nhỏ."));

		// The month file is read one second later
		assertEquals("", text(a, R.id.tv_date_xh));
		// idleFor moves the main looper's clock forward a full second, which runs the delayed post
		// that fills the two six-day views.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Xích Khẩu", text(a, R.id.tv_date_xh));
		assertEquals("Ngày xấu: dễ cãi cọ, nên giữ lời nói.", text(a, R.id.tv_date_xh_mean));
	}

	@Test
	public void tetGiapThinShowsItsTuoiXung() {
		DateDetail a = open(10, 2, 2024);
		assertEquals("01-01-2024", text(a, R.id.textViewLA));
		assertEquals("Giáp Thìn-Bính Dần-Giáp Thìn", text(a, R.id.textViewLACC));
		assertEquals("Mậu Tuất, Nhâm Tuất", text(a, R.id.tv_date_tuoi_xung));
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_date_tuoi_xung).getVisibility());
		// A Thìn day in month 1 is neither hoàng đạo nor hắc đạo
		assertEquals(View.GONE, a.findViewById(R.id.textViewNHD).getVisibility());
		// Both the good-day and bad-day labels are hidden when the day is in neither list.
		assertEquals(View.GONE, a.findViewById(R.id.textViewNHD_B).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Đại An", text(a, R.id.tv_date_xh));
	}

	@Test
	public void withoutExtrasShowsToday() {
		// With no extras the activity falls back to the current date, so the expected values below
		// are computed from Calendar in the same way.
		DateDetail a = Robolectric.buildActivity(DateDetail.class).setup().get();
		Calendar c = Calendar.getInstance();
		int[] lunar = LunarConverter.convertSolarToLunar(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
		assertEquals(String.format("%02d-%02d-%04d", lunar[0], lunar[1], lunar[2]), text(a, R.id.textViewLA));
		// Only the day's stem-branch and the dash that follows it are checked.
		assertTrue(text(a, R.id.textViewLACC).startsWith(LunarConverter.dayCanChi(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)) + "-"));
	}
}
