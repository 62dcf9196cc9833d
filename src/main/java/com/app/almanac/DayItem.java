/*
 * Serializable value object that the constructor fills field by field exactly as given, with
 * solarDate held as a LunarDate.
 */
package com.app.almanac;

/**
 * Everything shown for one day: image link, date text, quote with author, and solar date.
 */
public final class DayItem implements java.io.Serializable {
    public String imageLink;
    public String date;
    public String quote;
    public String quoteAuthor;
    public LunarDate solarDate;

    @Override
    public final String toString() {
        // solarDate is dereferenced here, so toString throws NullPointerException when it is null,
        // while the String fields simply print as null.
        return "DayItem [image_link=" + this.imageLink + ", date=" + this.date + ", quote=" + this.quote + ", quote_author=" + this.quoteAuthor + ", mMydate=" + this.solarDate.toString() + "]";
    }

    public DayItem(String imageLink, String date, String quote, String quoteAuthor, LunarDate solarDate) {
        this.imageLink = imageLink;
        this.date = date;
        this.quote = quote;
        this.quoteAuthor = quoteAuthor;
        this.solarDate = solarDate;
    }
}
