/*
 * Record pairing a numeric officerId with a name and comment text, printed by a labelled debug
 * string.
 */
package com.app.almanac;

public final class DayOfficerEntry {
    public int officerId;
    public String officerName;
    public String officerComment;

    @Override
    public final String toString() {
        return "BangTruc [id=" + this.officerId + ", ten=" + this.officerName + ", binhTruc=" + this.officerComment + "]";
    }
}
