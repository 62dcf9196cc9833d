/*
 * Serializable day, month and year triple used for both solar and lunar dates. Its leapMonth field
 * is set by no constructor, so it stays 0 unless assigned.
 */
package com.app.almanac;

public final class LunarDate implements java.io.Serializable {
    public int day;
    public int month;
    public int year;
    public int leapMonth;

    public LunarDate() {
        this.day = 0;
        this.month = 0;
        this.year = 0;
    }

    public LunarDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    /**
     * Copies day, month and year only; leapMonth is left at 0 in the new object.
     */
    public LunarDate(LunarDate other) {
        this.day = other.day;
        this.month = other.month;
        this.year = other.year;
    }

    /**
     * values must hold at least three ints in day, month, year order, as toArray produces; a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    public LunarDate(int[] values) {
        this.day = values[0];
        this.month = values[1];
        this.year = values[2];
    }

    public final int[] toArray() {
        return new int[]{this.day, this.month, this.year};
    }

    @Override
    public final String toString() {
        return "MyDate [date=" + this.day + ", month=" + this.month + ", year=" + this.year + ", leapMonth=" + this.leapMonth + "]";
    }
}
