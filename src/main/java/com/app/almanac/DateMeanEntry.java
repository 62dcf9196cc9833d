/*
 * Plain record holding a name, a dateMean text and a date text, with a labelled debug string.
 */
package com.app.almanac;

public final class DateMeanEntry {
    public String name;
    public String dateMean;
    public String date;

    @Override
    public final String toString() {
        return "DateMean [name=" + this.name + ", dateMean=" + this.dateMean + ", date=" + this.date + "]";
    }
}
