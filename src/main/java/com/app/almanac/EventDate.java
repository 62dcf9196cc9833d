/*
 * Holiday record read as text; EventRepository.loadEvents sets parsedDate for type "0" entries and
 * lunarDate for the others, so the unused one stays null.
 */
package com.app.almanac;

import java.util.Date;

public final class EventDate {
    public String date;
    public String name;
    public String dateType;
    public Date parsedDate;
    public LunarDate lunarDate;

    @Override
    public final String toString() {
        return "EventDate [date=" + this.date + ", name=" + this.name + ", dateType=" + this.dateType + ", parsedDate=" + this.parsedDate + ", lunarDate=" + this.lunarDate + "]";
    }
}
