/*
 * Reads one month's events from the bundled XML raw resources m01–m12 into a DateMeanMonth. A pull
 * parser walks the file and starts a DateMeanEntry at each Item start tag. It fills the entry's
 * date, dateMean and name from the text that comes before each closing tag, and adds the entry to
 * the list when Item closes.
 */
package com.app.utils;

import android.content.Context;

import com.app.almanac.DateMeanEntry;
import com.app.almanac.DateMeanMonth;
import com.lich.van.nien.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class EventXmlParser {

	/**
	 * Any failure is printed and swallowed, and the entries collected before it are still
	 * returned. A month outside 1–12 leaves the stream null, so it yields an empty list rather
	 * than an exception.
	 */
	public static DateMeanMonth loadMonthEvents(Context context, int month) {
		DateMeanMonth result = new DateMeanMonth();
		result.month = String.valueOf(month);
		List<DateMeanEntry> dateList = new ArrayList<DateMeanEntry>();
		try {
			DateMeanEntry tempEntry = null;
			// Holds the most recent text event. An empty element, such as a bare date tag, picks
			// up whatever text came before it, often whitespace.
			String text = "";
			final XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
			final XmlPullParser xpp = parserFactory.newPullParser();
			InputStream stream;
			switch(month){
			case 1:
				stream = context.getResources().openRawResource(R.raw.m01);
				break;
			case 2:
				stream = context.getResources().openRawResource(R.raw.m02);
				break;
			case 3:
				stream = context.getResources().openRawResource(R.raw.m03);
				break;
			case 4:
				stream = context.getResources().openRawResource(R.raw.m04);
				break;
			case 5:
				stream = context.getResources().openRawResource(R.raw.m05);
				break;
			case 6:
				stream = context.getResources().openRawResource(R.raw.m06);
				break;
			case 7:
				stream = context.getResources().openRawResource(R.raw.m07);
				break;
			case 8:
				stream = context.getResources().openRawResource(R.raw.m08);
				break;
			case 9:
				stream = context.getResources().openRawResource(R.raw.m09);
			    break;
			case 10:
				stream = context.getResources().openRawResource(R.raw.m10);
				break;
			case 11:
				stream = context.getResources().openRawResource(R.raw.m11);
				break;
			case 12:
				stream = context.getResources().openRawResource(R.raw.m12);
				break;
			default:
				stream = null;
				break;
			}
			xpp.setInput( new BufferedReader( new InputStreamReader(stream, "UTF-8")) );
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				// getName is null for text events, but the name is only compared in the tag
				// branches, where it is set.
				String tagName = xpp.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (tagName.equalsIgnoreCase("Item")) {
						tempEntry = new DateMeanEntry();
					}
					break;
				case XmlPullParser.TEXT:
					text = xpp.getText();
					break;
				case XmlPullParser.END_TAG:
					if (tagName.equalsIgnoreCase("Item")) {
						dateList.add(tempEntry);
					} else if (tagName.equalsIgnoreCase("date")) {
						// A date, dateMean or name tag that closes before any Item has opened
						// leaves tempEntry null and ends parsing through the catch.
						tempEntry.date = text;
					} else if (tagName.equalsIgnoreCase("dateMean")) {
						tempEntry.dateMean = text;
					} else if (tagName.equalsIgnoreCase("name")) {
						tempEntry.name = text;
					}
					break;

				default:
					break;
				}
				eventType = xpp.next();
			}
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		result.dateList = dateList;
		return result;
	}
}
