package com.app.almanac;

/**
 * Record of one han and its review text, filled field by field.
 */
public final class HanReviewEntry {
    public int hanId;
    public String hanName;
    public String hanComment;

    @Override
    public final String toString() {
        return "BangHan [id=" + this.hanId + ", tenHan=" + this.hanName + ", binhHan=" + this.hanComment + "]";
    }
}
