/*
 * Turns a Gregorian day and month into a Vietnamese solar-term label using fixed day windows, with
 * no year or astronomical calculation. Each month has two two-day windows that name a term. Days
 * before the first window, between the two windows and after the second each get a "between term X
 * and term Y" label. Every month from 1 to 12 maps every int day to some label. Any other month
 * leaves the result empty.
 */
package com.app.utils;

public final class SolarTerms {
    // Describes the solar term for a given day and month using fixed day ranges per month
    public static String describeSolarTerm(int solarday, int solarmonth) {
        // With no default branch in the switch, a month outside 1 to 12 returns this empty string.
        String solarTerm = "";
        // The day is not range-checked. Any int lands in some range label; for example, day 0 in
        // month 3 gives "Giữa Vũ thuỷ và Kinh trập" and day 40 "Giữa Xuân phân và Thanh minh".
        switch (solarmonth) {
            // Days 1 to 5 are before Tiểu hàn and 8 to 19 sit between the two terms. By the last
            // test only days 8 to 19 and 22 up remain, so its "<= 7" part never matches; January
            // 25 gives "Giữa Đại hàn và Lập Xuân".
            case 1:
                solarTerm = solarday < 6 ? "Giữa Đông chí và Tiểu hàn"
                        : solarday == 6 || solarday == 7 ? "Tiểu hàn - Rét nhẹ"
                        : (solarday == 20 || solarday == 21) ? "Đại hàn - Rét Đậm"
                        : (solarday <= 7 || solarday >= 20) ? "Giữa Đại hàn và Lập Xuân" : "Giữa Tiểu Hàn và Đại hàn";
                break;
            // Days 6 to 18 fall between Lập xuân and Vũ thuỷ, and 21 up between Vũ thuỷ and Kinh
            // trập.
            case 2:
                solarTerm = solarday < 4 ? "Giữa Đại hàn và Lập Xuân"
                        : solarday == 4 || solarday == 5 ? "Lập xuân - Bắt đầu mùa xuân"
                        : solarday == 19 || solarday == 20 ? "Vũ thuỷ - Mưa ẩm"
                        : (solarday <= 5 || solarday >= 19) ? "Giữa Vũ thuỷ và Kinh trập" : "Giữa Lập xuân và Vũ thuỷ";
                break;
            // Days 8 to 20 fall between Kinh trập and Xuân phân, and 23 up between Xuân phân and
            // Thanh minh.
            case 3:
                solarTerm = solarday < 6 ? "Giữa Vũ thuỷ và Kinh trập"
                        : solarday == 6 || solarday == 7 ? "Kinh trập - Sâu nở"
                        : solarday == 21 || solarday == 22 ? "Xuân phân - Giữa xuân"
                        : (solarday <= 7 || solarday >= 21) ? "Giữa Xuân phân và Thanh minh" : "Giữa Kinh trập và Xuân phân";
                break;
            // Days 7 to 19 fall between Thanh minh and Cốc vũ, and 21 or later falls through to
            // "Giữa Cốc vũ và Lập Hạ".
            case 4:
                solarTerm = solarday < 5 ? "Giữa Xuân phân và Thanh minh"
                        : solarday == 5 || solarday == 6 ? "Thanh minh - Trời trong sáng"
                        : solarday == 20 || solarday == 21 ? "Cốc vũ - Mưa rào"
                        : (solarday <= 6 || solarday >= 20) ? "Giữa Cốc vũ và Lập Hạ" : "Giữa Thanh minh và Cốc vũ";
                break;
            case 5:
                solarTerm = solarday < 6 ? "Giữa Cốc vũ và Lập Hạ"
                        : solarday == 6 || solarday == 7 ? "Lập Hạ - Bắt đầu mùa hè"
                        : solarday == 21 || solarday == 22 ? "Tiểu mãn - Lũ nhỏ, duối vàng"
                        : (solarday <= 7 || solarday >= 21) ? "Giữa Tiểu mãn và Mang chủng" : "Giữa Lập Hạ và Tiểu mãn";
                break;
            // The last test uses an explicit range: days 8 to 20 match it, and only 23 up reach
            // the final label.
            case 6:
                solarTerm = solarday < 6 ? "Giữa Tiểu mãn và Mang chủng"
                        : solarday == 6 || solarday == 7 ? "Mang chủng - Chòm sao Tua Rua mọc"
                        : solarday == 21 || solarday == 22 ? "Hạ chí - Giữa hè"
                        : solarday > 7 && solarday < 21 ? "Giữa Mang chủng và Hạ chí" : "Giữa Hạ chí và Tiểu thử";
                break;
            // Day 7 is already a term day here, and 9 to 22 is the middle range; 25 up gives "Giữa
            // Đại thử và Lập thu".
            case 7:
                solarTerm = solarday < 7 ? "Giữa Hạ chí và Tiểu thử"
                        : solarday == 7 || solarday == 8 ? "Tiểu thử - Nóng nhẹ"
                        : solarday == 23 || solarday == 24 ? "Đại thử - Nóng oi" : (solarday > 8 && solarday < 23)
                        ? "Giữa Tiểu thử và Đại thử" : "Giữa Đại thử và Lập thu";
                break;
            // Day 9 matches the term pair first, so the middle test covers days 10 to 22; August
            // 30 gives "Giữa Xử thử và Bạch lộ".
            case 8:
                solarTerm = solarday < 8 ? "Giữa Đại thử và Lập thu"
                        : solarday == 8 || solarday == 9 ? "Lập thu - Bắt đầu mùa thu"
                        : solarday == 23 || solarday == 24 ? "Xử thử - Mưa ngâu" : (solarday > 8 && solarday < 23)
                        ? "Giữa Lập thu và Xử thử" : "Giữa Xử thử và Bạch lộ";
                break;
            case 9:
                solarTerm = solarday < 8 ? "Giữa Xử thử và Bạch lộ"
                        : solarday == 8 || solarday == 9 ? "Bạch lộ - Nắng nhạt"
                        : solarday == 23 || solarday == 24 ? "Thu phân - Giữa thu"
                        : (solarday > 8 && solarday < 23) ? "Giữa Bạch lộ và Thu phân" : "Giữa Thu phân và Hàn lộ";
                break;
            case 10:
                // The chain covers below 8, 8 or 9, 10 to 22, 23 or 24, and above 24, so every int
                // gets a label.
                if (solarday < 8)
                    solarTerm = "Giữa Thu phân và Hàn lộ";
                else if (solarday == 8 || solarday == 9)
                    solarTerm = "Hàn lộ - Mát mẻ";
                else if (solarday == 23 || solarday == 24)
                    solarTerm = "Sương giáng - Sương mù xuất hiện";
                else if (solarday > 8 && solarday < 23)
                    solarTerm = "Giữa Hàn lộ và Sương giáng";
                else if (solarday > 23)
                    solarTerm = "Giữa Sương giáng và Lập đông";
                break;
            // Day 24 or later satisfies the "> 22" test and gets "Giữa Tiểu tuyết và Đại tuyết".
            case 11:
                solarTerm = solarday < 8 ? "Giữa Sương giáng và Lập đông"
                        : solarday == 8 || solarday == 9 ? "Lập đông - Bắt đầu mùa đông"
                        : solarday == 22 || solarday == 23 ? "Tiểu tuyết - Tuyết xuất hiện"
                        : (solarday > 9 && solarday < 22) ? "Giữa Lập đông và Tiểu tuyết"
                        : (solarday > 22) ? "Giữa Tiểu tuyết và Đại tuyết" : "Giữa  Tiểu tuyết và Đại tuyết";
                break;
            case 12:
                // Days 9 to 21 sit between Đại tuyết and Đông chí; December 28 gives "Giữa Đông
                // chí và Tiểu hàn", the label January 1 to 5 also get.
                solarTerm = solarday < 7 ? "Giữa Tiểu tuyết và Đại tuyết"
                        : solarday == 7 || solarday == 8 ? "Đại tuyết - Tuyết dày"
                        : solarday == 22 || solarday == 23 ? "Đông chí - Giữa Đông"
                        : (solarday > 8 && solarday < 22) ? "Giữa Đại tuyết và Đông chí" : "Giữa Đông chí và Tiểu hàn";
                break;
        }
        return solarTerm;
    }

}
