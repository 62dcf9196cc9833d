/*
 * Converts between Gregorian dates and Vietnamese lunar dates, and names days, months, years and
 * hours in the sixty-term cycle. Dates pass through integer day numbers. newMoonDay gives the
 * local day a lunation starts, and sunLongitude gives the 30-degree sector the sun is in. From
 * these, lunarMonth11 anchors each year on the month holding the winter solstice, and
 * leapMonthOffset finds where a thirteen-month year inserts its extra month.
 */
package com.app.utils;

import com.app.almanac.LunarDate;

/**
 * Solar and Vietnamese lunar dates (time zone +7), computed from the new moons and the sun's
 * longitude, plus the stem-branch names of days, months, years and hours.
 */
public final class LunarConverter {
	/**
	 * Hours east of UTC; divided by 24 it shifts instants to local days.
	 */
	static final double timeZone = 7.0;
	static String[] stemNames = { "Giáp", "Ất", "Bính", "Đinh", "Mậu", "Kỷ", "Canh", "Tân", "Nhâm", "Quý" };

	static int jdFromDate(int dd, int mm, int yy) {
		int a = (14 - mm) / 12;
		int y = yy + 4800 - a;
		int m = mm + 12 * a - 3;
		// 1 January 2000 gives a 1, y 6799, m 10 and jd 2451545.
		int jd = dd + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
		// Day numbers below 2299161 are recomputed with the Julian-calendar formula, which lacks
		// the century corrections.
		if (jd < 2299161) {
			jd = dd + (153 * m + 2) / 5 + 365 * y + y / 4 - 32083;
		}
		return jd;
	}

	static int[] jdToDate(int jd) {
		int b, c;
		if (jd > 2299160) {
			int a = jd + 32044;
			b = (4 * a + 3) / 146097;
			c = a - (b * 146097) / 4;
		} else {
			b = 0;
			c = jd + 32082;
		}
		int d = (4 * c + 3) / 1461;
		int e = c - (1461 * d) / 4;
		int m = (5 * e + 2) / 153;
		int day = e - (153 * m + 2) / 5 + 1;
		int month = m + 3 - 12 * (m / 10);
		int year = b * 100 + d - 4800 + m / 10;
		return new int[] { day, month, year };
	}

	// Julian day of the k-th new moon after the one of 1900-01-01
	static int newMoonDay(int k) {
		double T = k / 1236.85;
		double T2 = T * T;
		double T3 = T2 * T;
		double dr = Math.PI / 180;
		double jd1 = 2415020.75933 + 29.53058868 * k + 0.0001178 * T2 - 0.000000155 * T3;
		jd1 = jd1 + 0.00033 * Math.sin((166.56 + 132.87 * T - 0.009173 * T2) * dr);
		double M = 359.2242 + 29.10535608 * k - 0.0000333 * T2 - 0.00000347 * T3;
		double Mpr = 306.0253 + 385.81691806 * k + 0.0107306 * T2 + 0.00001236 * T3;
		double F = 21.2964 + 390.67050646 * k - 0.0016528 * T2 - 0.00000239 * T3;
		double C1 = (0.1734 - 0.000393 * T) * Math.sin(M * dr) + 0.0021 * Math.sin(2 * dr * M);
		C1 = C1 - 0.4068 * Math.sin(Mpr * dr) + 0.0161 * Math.sin(dr * 2 * Mpr);
		C1 = C1 - 0.0004 * Math.sin(dr * 3 * Mpr);
		C1 = C1 + 0.0104 * Math.sin(dr * 2 * F) - 0.0051 * Math.sin(dr * (M + Mpr));
		C1 = C1 - 0.0074 * Math.sin(dr * (M - Mpr)) + 0.0004 * Math.sin(dr * (2 * F + M));
		C1 = C1 - 0.0004 * Math.sin(dr * (2 * F - M)) - 0.0006 * Math.sin(dr * (2 * F + Mpr));
		C1 = C1 + 0.0010 * Math.sin(dr * (2 * F - Mpr)) + 0.0005 * Math.sin(dr * (2 * Mpr + M));
		double deltat;
		if (T < -11) {
			deltat = 0.001 + 0.000839 * T + 0.0002261 * T2 - 0.00000845 * T3 - 0.000000081 * T * T3;
		} else {
			deltat = -0.000278 + 0.000265 * T + 0.000262 * T2;
		}
		// Adding 0.5 and the zone offset before flooring turns the instant into the local civil
		// day it falls on.
		return (int) Math.floor(jd1 + C1 - deltat + 0.5 + timeZone / 24);
	}

	// Sector 0 to 11 of the sun's longitude at the start of the given day
	static int sunLongitude(int dayNumber) {
		double T = (dayNumber - 0.5 - timeZone / 24 - 2451545.0) / 36525;
		double T2 = T * T;
		double dr = Math.PI / 180;
		double M = 357.52910 + 35999.05030 * T - 0.0001559 * T2 - 0.00000048 * T * T2;
		double L0 = 280.46645 + 36000.76983 * T + 0.0003032 * T2;
		double DL = (1.914600 - 0.004817 * T - 0.000014 * T2) * Math.sin(dr * M);
		DL = DL + (0.019993 - 0.000101 * T) * Math.sin(dr * 2 * M) + 0.000290 * Math.sin(dr * 3 * M);
		double L = (L0 + DL) * dr;
		L = L - Math.PI * 2 * Math.floor(L / (Math.PI * 2));
		// L is first reduced into 0 to 2π, so the sector is 0 to 11; a longitude of 275 degrees
		// gives 9.
		return (int) Math.floor(L / Math.PI * 6);
	}

	// First day of the lunar month holding the winter solstice of year yy
	static int lunarMonth11(int yy) {
		int off = jdFromDate(31, 12, yy) - 2415021;
		int k = (int) Math.floor(off / 29.530588853);
		int nm = newMoonDay(k);
		// Sector 9 or more means the sun had already passed 270 degrees at that new moon, so the
		// solstice lies in the month before it.
		if (sunLongitude(nm) >= 9) {
			nm = newMoonDay(k - 1);
		}
		return nm;
	}

	// Months after month 11 until the first month without a major solar term
	static int leapMonthOffset(int a11) {
		int k = (int) Math.floor((a11 - 2415021.076998695) / 29.530588853 + 0.5);
		int last;
		int i = 1;
		int arc = sunLongitude(newMoonDay(k + i));
		do {
			last = arc;
			i++;
			arc = sunLongitude(newMoonDay(k + i));
		} while (arc != last && i < 14);
		return i - 1;
	}

	public static int[] convertSolarToLunar(int dd, int mm, int yy) {
		int dayNumber = jdFromDate(dd, mm, yy);
		int k = (int) Math.floor((dayNumber - 2415021.076998695) / 29.530588853);
		int monthStart = newMoonDay(k + 1);
		// monthStart ends up as the last new moon on or before the date.
		if (monthStart > dayNumber) {
			monthStart = newMoonDay(k);
		}
		int a11 = lunarMonth11(yy);
		int b11 = a11;
		int lunarYear;
		// When month 11 of yy starts after the date's month, the date lies before it, so the lunar
		// year runs from the previous year's month 11.
		if (a11 >= monthStart) {
			lunarYear = yy;
			a11 = lunarMonth11(yy - 1);
		} else {
			lunarYear = yy + 1;
			b11 = lunarMonth11(yy + 1);
		}
		int lunarDay = dayNumber - monthStart + 1;
		// Whole months since month 11: 59 days gives diff 2, month 13, which wraps to 1.
		int diff = (monthStart - a11) / 29;
		int lunarMonth = diff + 11;
		// More than 365 days between two months 11 means thirteen months. From the leap month on,
		// numbers drop by one, so the leap month repeats the previous number and no leap flag is
		// returned.
		if (b11 - a11 > 365) {
			int leapMonthDiff = leapMonthOffset(a11);
			if (diff >= leapMonthDiff) {
				lunarMonth = diff + 10;
			}
		}
		if (lunarMonth > 12) {
			lunarMonth = lunarMonth - 12;
		}
		// Months 11 and 12 just after a11 belong to the lunar year before; diff 1 gives month 12
		// of lunarYear - 1.
		if (lunarMonth >= 11 && diff < 4) {
			lunarYear -= 1;
		}
		return new int[] { lunarDay, lunarMonth, lunarYear };
	}

	// Solar date of a lunar day in the ordinary (not leap) month of that number
	public static LunarDate lunarToSolar(int lunarDay, int lunarMonth, int lunarYear) {
		int a11, b11;
		if (lunarMonth < 11) {
			a11 = lunarMonth11(lunarYear - 1);
			b11 = lunarMonth11(lunarYear);
		} else {
			a11 = lunarMonth11(lunarYear);
			b11 = lunarMonth11(lunarYear + 1);
		}
		int k = (int) Math.floor(0.5 + (a11 - 2415021.076998695) / 29.530588853);
		// Months after month 11: month 1 gives off 2 and month 11 gives 0.
		int off = lunarMonth - 11;
		if (off < 0) {
			off += 12;
		}
		if (b11 - a11 > 365 && off >= leapMonthOffset(a11)) {
			off += 1;
		}
		int monthStart = newMoonDay(k + off);
		return new LunarDate(jdToDate(monthStart + lunarDay - 1));
	}

	public static String dayCanChi(int dd, int mm, int yy) {
		int jd = jdFromDate(dd, mm, yy);
		// Day number 2451545 gives stem index 4 (Mậu) and branch index 6.
		return stemNames[(jd + 9) % 10] + " " + ZodiacGroups.branchNames[(jd + 1) % 12];
	}

	public static String monthCanChi(int lunarYear, int lunarMonth) {
		return stemNames[(lunarYear * 12 + lunarMonth + 3) % 10] + " " + ZodiacGroups.branchNames[(lunarMonth + 1) % 12];
	}

	public static String yearCanChi(int year) {
		// The year 2000 gives stem index 6 (Canh) and branch index 4.
		return stemNames[(year + 6) % 10] + " " + ZodiacGroups.branchNames[(year + 8) % 12];
	}

	// 1 = Sunday ... 7 = Saturday
	public static int dayOfWeek(int dd, int mm, int yy) {
		// Day number 2451545 gives 7, a Saturday.
		return (jdFromDate(dd, mm, yy) + 1) % 7 + 1;
	}

	public static LunarDate addDays(int n, int dd, int mm, int yy) {
		return new LunarDate(jdToDate(jdFromDate(dd, mm, yy) + n));
	}

	public static LunarDate subtractDays(int n, int dd, int mm, int yy) {
		return new LunarDate(jdToDate(jdFromDate(dd, mm, yy) - n));
	}

	// Branch of the two-hour period: 23-1 Tý, 1-3 Sửu ...
	public static String hourName(int hour) {
		// Hours 23 and 0 both give index 0; hour 13 gives 7.
		return ZodiacGroups.branchNames[((hour + 1) / 2) % 12];
	}
}
