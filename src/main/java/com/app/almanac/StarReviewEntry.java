/*
 * Record pairing a starId with a star name and comment text, printed with labelled fields.
 */
package com.app.almanac;

public final class StarReviewEntry {
    public int starId;
    public String starName;
    public String starComment;

    @Override
    public final String toString() {
        return "BangBinhSao [id=" + this.starId + ", tenSao=" + this.starName + ", binhSao=" + this.starComment + "]";
    }
}
