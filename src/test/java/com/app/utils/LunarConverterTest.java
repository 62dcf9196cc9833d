/*
 * Checks the lunar calendar arithmetic against known almanac dates. Covered are solar-to-lunar and
 * lunar-to-solar conversion across year ends and leap months, stem-branch names of days, months,
 * years and hours, and weekday and day-count arithmetic. Also checked are the day-officer and
 * zodiac ratings built on those conversions, solar-term descriptions, diacritic removal, and how
 * CalendarHelper launches the free-games screen.
 */
package com.app.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.app.almanac.LunarDate;
import com.app.lichvannien.ui.FreeApp_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Expected values are almanac facts: Tết dates, leap months of 2020 (4) and 2023 (2), and the
 * stem-branch names printed in Vietnamese calendars for those days.
 */
@RunWith(RobolectricTestRunner.class)
public class LunarConverterTest {

	@Test
	public void tetDaysAndYearEnds() {
		// Tết Ất Tị: 2025-01-29; the day before is 29 of month 12 of Giáp Thìn
		assertArrayEquals(new int[] { 1, 1, 2025 }, LunarConverter.convertSolarToLunar(29, 1, 2025));
		assertArrayEquals(new int[] { 29, 12, 2024 }, LunarConverter.convertSolarToLunar(28, 1, 2025));
		assertArrayEquals(new int[] { 1, 1, 2024 }, LunarConverter.convertSolarToLunar(10, 2, 2024));
		// New solar year 2000 falls in month 11 of lunar 1999
		assertArrayEquals(new int[] { 25, 11, 1999 }, LunarConverter.convertSolarToLunar(1, 1, 2000));
		// Month 12 of Giáp Thìn begins on the last solar day of 2024
		assertArrayEquals(new int[] { 1, 12, 2024 }, LunarConverter.convertSolarToLunar(31, 12, 2024));
	}

	@Test
	public void leapMonthsShiftTheFollowingMonths() {
		// 2023: month 2 from 02-20, leap 2 from 03-22, month 3 from 04-20
		assertArrayEquals(new int[] { 1, 2, 2023 }, LunarConverter.convertSolarToLunar(20, 2, 2023));
		// A day in leap month 2 comes back as month 2 again, because the array has no leap flag.
		assertArrayEquals(new int[] { 1, 2, 2023 }, LunarConverter.convertSolarToLunar(22, 3, 2023));
		assertArrayEquals(new int[] { 1, 3, 2023 }, LunarConverter.convertSolarToLunar(20, 4, 2023));
		// 2020: leap 4 from 05-23, month 5 from 06-21
		assertArrayEquals(new int[] { 1, 4, 2020 }, LunarConverter.convertSolarToLunar(23, 5, 2020));
		assertArrayEquals(new int[] { 1, 5, 2020 }, LunarConverter.convertSolarToLunar(21, 6, 2020));
	}

	@Test
	public void lunarToSolarSkipsTheLeapMonth() {
		assertArrayEquals(new int[] { 29, 1, 2025 }, LunarConverter.lunarToSolar(1, 1, 2025).toArray());
		// Lunar month 3 of 2023 is the regular month after leap month 2, so it begins on 20/4 and
		// not 22/3.
		assertArrayEquals(new int[] { 20, 4, 2023 }, LunarConverter.lunarToSolar(1, 3, 2023).toArray());
		assertArrayEquals(new int[] { 21, 6, 2020 }, LunarConverter.lunarToSolar(1, 5, 2020).toArray());
		// Mid-autumn 2024 and lunar new year's eve of Giáp Thìn
		assertArrayEquals(new int[] { 17, 9, 2024 }, LunarConverter.lunarToSolar(15, 8, 2024).toArray());
		assertArrayEquals(new int[] { 28, 1, 2025 }, LunarConverter.lunarToSolar(29, 12, 2024).toArray());
	}

	@Test
	public void canChiNames() {
		assertEquals("Mậu Ngọ", LunarConverter.dayCanChi(1, 1, 2000));
		assertEquals("Giáp Thìn", LunarConverter.dayCanChi(10, 2, 2024));
		// Tết Ất Tị: day Mậu Tuất, month Mậu Dần, year Ất Tị
		assertEquals("Mậu Tuất", LunarConverter.dayCanChi(29, 1, 2025));
		// monthCanChi takes the year first and then the month.
		assertEquals("Mậu Dần", LunarConverter.monthCanChi(2025, 1));
		assertEquals("Ất Tị", LunarConverter.yearCanChi(2025));
		assertEquals("Giáp Tý", LunarConverter.yearCanChi(1984));
		assertEquals("Bính Dần", LunarConverter.monthCanChi(2024, 1));
		// Hours 23 and 0 are both Tý. Each two-hour block starts at an odd hour, so 1 is Sửu, 12
		// is Ngọ and 22 is Hợi.
		assertEquals("Tý", LunarConverter.hourName(23));
		assertEquals("Tý", LunarConverter.hourName(0));
		assertEquals("Sửu", LunarConverter.hourName(1));
		assertEquals("Ngọ", LunarConverter.hourName(12));
		assertEquals("Hợi", LunarConverter.hourName(22));
	}

	@Test
	public void weekdaysAndDayArithmetic() {
		// The examples fix the numbering at 1 for Sunday through 7 for Saturday.
		assertEquals(7, LunarConverter.dayOfWeek(1, 1, 2000)); // Saturday
		assertEquals(4, LunarConverter.dayOfWeek(29, 1, 2025)); // Wednesday
		assertEquals(1, LunarConverter.dayOfWeek(22, 1, 2023)); // Sunday
		// weekdayName uses the same numbering, so 4 is Wednesday, "Thứ Tư".
		assertEquals("Thứ Tư", CalendarHelper.weekdayName(4));
		// The first argument is the day count, followed by day, month and year. This call crosses
		// a year end.
		assertArrayEquals(new int[] { 1, 1, 2025 }, LunarConverter.addDays(1, 31, 12, 2024).toArray());
		// Going back from 1 March lands on 29 February in the leap year 2024 and on 28 February in
		// 2023.
		assertArrayEquals(new int[] { 29, 2, 2024 }, LunarConverter.subtractDays(1, 1, 3, 2024).toArray());
		assertArrayEquals(new int[] { 28, 2, 2023 }, LunarConverter.subtractDays(1, 1, 3, 2023).toArray());
		// 19 days back from 19/2/2024 reaches 31/1, and 31 more reach 31/12/2023, 50 days in all.
		assertArrayEquals(new int[] { 31, 12, 2023 }, LunarConverter.subtractDays(50, 19, 2, 2024).toArray());
		LunarDate later = LunarConverter.addDays(366, 1, 1, 2024);
		// 2024 has 366 days, so this lands exactly on the next New Year's Day.
		assertArrayEquals(new int[] { 1, 1, 2025 }, later.toArray());
	}

	@Test
	public void trucAndZodiacOfAConvertedDay() {
		// From January 6 the month branch is Sửu (Kiến); a Tuất day is the tenth officer, Thu
		assertEquals("Thu", TrucFinder.getTrucName(29, 1, 2025, RuntimeEnvironment.getApplication()));
		// From February 4 the month branch is Dần (Kiến); 2024-02-10 is a Thìn day: Mãn
		assertEquals("Mãn", TrucFinder.getTrucName(10, 2, 2024, RuntimeEnvironment.getApplication()));
		// Tuất is in neither list of zodiac 7 and in the 2-star list of zodiac 9
		assertEquals(0, ZodiacRating.rateBranchDay(29, 1, 2025, 7));
		assertEquals(2, ZodiacRating.rateBranchDay(29, 1, 2025, 9));
		// Ngọ day (2000-01-01 is Mậu Ngọ) scores 2 for zodiac 1
		assertEquals(2, ZodiacRating.rateBranchDay(1, 1, 2000, 1));
		assertEquals("Ngọ", ZodiacGroups.getTriadBranches(LunarConverter.dayCanChi(1, 1, 2000))[3]);
	}

	@Test
	public void eachMonthPairRatesTheBranchesOfMonthOneShiftedByTwo() {
		// 2000-01-01 is a Ngọ day, so day k of January 2000 has branch (k + 5) % 12
		for (int zodiac = 1; zodiac <= 12; zodiac++) {
			// The shift is 0, 2, 4, 6, 8, 10 for zodiacs 1 to 6 and repeats for 7 to 12, so
			// zodiacs 1 and 7, 2 and 8, and so on share a shift.
			int shift = 2 * ((zodiac - 1) % 6);
			for (int branch = 0; branch < 12; branch++) {
				// Worked example for branch 0 (Tý) with shift 2: day = 7, and (7+5)%12 = 0, so it
				// is Tý. dayOfMonthOne = (0-2+18)%12+1 = 5, and day 5 has branch 10, which is 0-2
				// mod 12. Adding 18 keeps the numerator non-negative even when branch - shift is
				// -10.
				int day = (branch + 6) % 12 + 1, dayOfMonthOne = (branch - shift + 18) % 12 + 1;
				// The message "zodiac/branch" identifies the failing case.
				assertEquals(zodiac + "/" + branch, ZodiacRating.rateBranchDay(dayOfMonthOne, 1, 2000, 1),
						ZodiacRating.rateBranchDay(day, 1, 2000, zodiac));
			}
		}
	}

	@Test
	public void firstDaysOfAMonthLieBetweenTheTermsBeforeIt() {
		// The arguments are day, then month.
		assertEquals("Giữa Đông chí và Tiểu hàn", SolarTerms.describeSolarTerm(3, 1));
		assertEquals("Giữa Vũ thuỷ và Kinh trập", SolarTerms.describeSolarTerm(1, 3));
		assertEquals("Giữa Xuân phân và Thanh minh", SolarTerms.describeSolarTerm(4, 4));
		assertEquals("Giữa Hạ chí và Tiểu thử", SolarTerms.describeSolarTerm(6, 7));
		assertEquals("Giữa Đại thử và Lập thu", SolarTerms.describeSolarTerm(7, 8));
		assertEquals("Giữa Xử thử và Bạch lộ", SolarTerms.describeSolarTerm(1, 9));
		// and the last days before the next month's first term
		assertEquals("Giữa Đại hàn và Lập Xuân", SolarTerms.describeSolarTerm(31, 1));
		assertEquals("Giữa Thu phân và Hàn lộ", SolarTerms.describeSolarTerm(30, 9));
	}

	@Test
	public void removeDiacriticsGivesAscii() {
		assertEquals("Da Nang", StringUtils.removeDiacritics("Đà Nẵng"));
		assertEquals("Thua Thien Hue", StringUtils.removeDiacritics("Thừa Thiên Huế"));
	}

	@Test
	public void freeGamesOpenFromTheApplicationContext() {
		Application app = RuntimeEnvironment.getApplication();
		// Called with the application context, so the started intent must carry
		// FLAG_ACTIVITY_NEW_TASK.
		CalendarHelper.launchFreeGames(app);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(FreeApp_Activity.class.getName(), started.getComponent().getClassName());
		assertEquals("1", started.getStringExtra(FreeApp_Activity.EXTRA_APP_TYPE));
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// The same call also leaves the app data directory in place.
		assertTrue(new java.io.File(CalendarHelper.appDataDir(app)).isDirectory());
	}
}
