/*
 * Keeps the holiday list and the quote pool in static fields and picks the text shown for a solar
 * date. loadEvents must run first: it copies both lists from the app data and parses each
 * holiday's date string once, storing either a solar Date or a lunar day and month. findEvent then
 * scans the holidays for one on the given date, and otherwise falls back to a random cached quote
 * or a fresh default RandomQuote.
 */
package com.app.almanac;

import com.app.lichvannien.ui.LichVanSuHome;
import com.app.utils.LunarConverter;
import com.ssa.lib.DebugLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public final class EventRepository {
    /**
     * Starts empty, so findEvent still works before loadEvents runs and goes straight to the quote
     * fallback.
     */
    static List<EventDate> events = new ArrayList();
    static Random random = new Random();
    /**
     * Holiday strings must match this whole pattern, including the time part; one that fails to
     * parse keeps null dates and can never match in findEvent.
     */
    static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    static List<RandomQuote> cachedQuotes = new ArrayList();

    /**
     * Errors are logged, not thrown. A failed parse skips only that event, and any other exception
     * stops the loop, leaving later events unparsed.
     */
    public static void loadEvents() {
        try {
            if (LichVanSuHome.isAppDataLoaded()) {
                cachedQuotes = LichVanSuHome.getAppData().getRandomQuotes();
                events = LichVanSuHome.getAppData().getHolidays();
                for (int i = 0; i < events.size(); i++) {
                    Date parsedDate = null;
                    try {
                        parsedDate = dateFormat.parse(events.get(i).date);
                    } catch (Exception e) {
                        DebugLog.log(e.toString());
                    }
                    if (parsedDate != null) {
                        // Type "0" is a solar date; other types store day and month as a lunar date
                        if (events.get(i).dateType.equalsIgnoreCase("0")) {
                            events.get(i).parsedDate = parsedDate;
                        } else {
                            // Date.getMonth is zero-based, hence the +1, and getYear counts years
                            // since 1900, so the stored year is offset; findEvent compares only
                            // day and month.
                            events.get(i).lunarDate = new LunarDate(parsedDate.getDate(), parsedDate.getMonth() + 1, parsedDate.getYear());
                        }
                    }
                }
                return;
            }
            // Without loaded app data the quote pool is cleared, but events keeps its previous
            // contents, and findEvent returns a default RandomQuote when nothing matches.
            cachedQuotes = null;
        } catch (Exception e2) {
            DebugLog.log(e2.toString());
        }
    }

    /**
     * date is a solar date with a 1-based month. The first matching event in list order is
     * returned as a new quote labelled "Sự Kiện".
     */
    public static RandomQuote findEvent(LunarDate date) {
        RandomQuote quote;
        try {
            if (events != null) {
                for (int i = 0; i < events.size(); i++) {
                    if (events.get(i).dateType.equalsIgnoreCase("0") && events.get(i).parsedDate != null) {
                        // parsedDate months are zero-based, so solar month 3 is compared as 2; the
                        // year is ignored, so the event matches every year.
                        if (events.get(i).parsedDate.getDate() == date.day && events.get(i).parsedDate.getMonth() == date.month - 1) {
                            quote = new RandomQuote();
                            quote.quote = events.get(i).name;
                            quote.quoteAuthor = "Sự Kiện";
                            return quote;
                        }
                    } else if (events.get(i).dateType.equalsIgnoreCase("1") && events.get(i).lunarDate != null) {
                        // lunar[0] is the lunar day and lunar[1] the lunar month; only type "1" is
                        // tested here, so lunar entries of other types never match.
                        int[] lunar = LunarConverter.convertSolarToLunar(date.day, date.month, date.year);
                        if (events.get(i).lunarDate.day == lunar[0] && events.get(i).lunarDate.month == lunar[1]) {
                            quote = new RandomQuote();
                            quote.quote = events.get(i).name;
                            quote.quoteAuthor = "Sự Kiện";
                            return quote;
                        }
                    }
                }
            }
            if (cachedQuotes == null || cachedQuotes.size() <= 0) {
                return new RandomQuote();
            }
            // nextInt(size) gives an index from 0 to size-1; with three quotes, for example, the
            // index is 0, 1 or 2, and that list element itself is returned.
            return cachedQuotes.get(random.nextInt(cachedQuotes.size()));
        } catch (Exception e) {
            // Any exception, such as an event with a null dateType, produces a default quote
            // instead of propagating.
            return new RandomQuote();
        }
    }
}
