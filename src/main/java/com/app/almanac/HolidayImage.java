/*
 * Builds the image URL for a solar date by joining a base URL, an image folder and a file name. An
 * ordered chain of solar and lunar date tests chooses the name, and any other date gets a random
 * background.
 */
package com.app.almanac;

import com.app.lichvannien.AppConstants;
import com.app.utils.CalendarHelper;
import com.app.utils.LunarConverter;

import java.util.Random;

public final class HolidayImage {
    // Holiday images for special solar or lunar dates, otherwise a random background.
    public static String buildImageName(int day, int month, int year) {
        // lunar[0] is the lunar day and lunar[1] the lunar month of the given solar date.
        int[] lunar = LunarConverter.convertSolarToLunar(day, month, year);
        // This is the following solar day, used only to find the last day of lunar month 12.
        LunarDate next = LunarConverter.addDays(1, day, month, year);
        String prefix = CalendarHelper.imageBaseUrl + AppConstants.imageFolder;
        String suffix;

        // The first match wins, so order matters: lunar 14/8 and solar 1/6 share lvs_tt_2, and
        // lunar 1/1 shares lvs_ny_03 with lunar 3/1.
        if ((day == 1 && month == 1) || (lunar[0] == 1 && lunar[1] == 1)) {
            suffix = "lvs_ny_03";
        } else if (lunar[0] == 14 && lunar[1] == 8) {
            suffix = "lvs_tt_2";
        } else if (lunar[0] == 15 && lunar[1] == 8) {
            suffix = "lvs_tt_1";
        } else if (day == 8 && month == 3) {
            suffix = "lvs_83";
        } else if (day == 1 && month == 6) {
            suffix = "lvs_tt_2";
        } else if (lunar[1] == 12 && LunarConverter.convertSolarToLunar(next.day, next.month, next.year)[0] == 1) {
            suffix = "lvs_ny_05";
        } else if (lunar[0] == 2 && lunar[1] == 1) {
            suffix = "lvs_ny_02";
        } else if (lunar[0] == 3 && lunar[1] == 1) {
            suffix = "lvs_ny_03";
        } else if (lunar[0] == 4 && lunar[1] == 1) {
            suffix = "lvs_ny_04";
        } else if (lunar[0] == 5 && lunar[1] == 1) {
            suffix = "lvs_ny_05";
        } else if (lunar[0] == 6 && lunar[1] == 1) {
            suffix = "lvs_ny_06";
        } else if (day == 20 && month == 10) {
            suffix = "lvs_phunu";
        } else if (day == 20 && month == 11) {
            suffix = "lvs_2011";
        } else if (day == 24 && month == 12) {
            suffix = "lvs_noel";
        } else if (day == 25 && month == 12) {
            suffix = "lvs_noel_2";
        } else {
            // nextInt(27) yields 0 to 26, so names run from lvs_0 to lvs_26; a draw of 5 gives
            // lvs_5.jpg.
            suffix = "lvs_" + new Random().nextInt(27);
        }

        return prefix + suffix + ".jpg";
    }
}
