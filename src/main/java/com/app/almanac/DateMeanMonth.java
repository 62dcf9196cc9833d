/*
 * Groups DateMeanEntry records under one month string; toString prints the list through the list's
 * own toString.
 */
package com.app.almanac;

import java.util.List;

public final class DateMeanMonth {
    public String month;
    public List<DateMeanEntry> dateList;

    @Override
    public final String toString() {
        return "DateMeanMon [mon=" + this.month + ", DateList=" + this.dateList + "]";
    }
}
