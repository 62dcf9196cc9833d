/*
 * Plain record holding an hour id, a name and an integer hour value.
 */
package com.app.almanac;

public final class HourRecord {
    public int hourId;
    public String hourName;
    public int hourValue;
}
