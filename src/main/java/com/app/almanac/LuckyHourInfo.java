/*
 * Record holding gioHoangDao text, its hour text and the int imvGioHoangDao, with a labelled debug
 * string.
 */
package com.app.almanac;

public final class LuckyHourInfo {
    public String gioHoangDao;
    public String gioHoangDaoHour;
    public int imvGioHoangDao;

    @Override
    public final String toString() {
        return "hhd [gioHoangDao=" + this.gioHoangDao + ", gioHoangDao_h=" + this.gioHoangDaoHour + ", imv_gioHoangDao=" + this.imvGioHoangDao + "]";
    }
}
