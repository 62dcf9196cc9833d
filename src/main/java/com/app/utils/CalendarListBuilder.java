/*
 * Builds and extends the shared day list that DayPagerAdapter exposes, one DayItem per day with
 * that day's event quote and holiday image name, then tells the adapter to redraw. An empty list
 * is first filled around today. Later calls either append days after the last item or rebuild the
 * list around today.
 */
package com.app.utils;

import com.app.almanac.DayItem;
import com.app.almanac.EventRepository;
import com.app.almanac.HolidayImage;
import com.app.almanac.LunarDate;
import com.app.almanac.RandomQuote;
import com.app.lichvannien.adapter.DayPagerAdapter;
import com.ssa.lib.DebugLog;

import java.util.Calendar;
import java.util.List;

public final class CalendarListBuilder {
	/**
	 * Sets how many days the first build places before today. The loop after today reuses this
	 * same count, so the default 50 gives 50 + 1 + 50 = 101 items.
	 */
	public static int backwardCount = 50;
	/**
	 * Days appended after the last item on each type-1 call.
	 */
	public static int forwardCount = 5;

	// type: 1 appends days after the last item, 3 rebuilds the list around today
	public static void fillCalendarList(int type, DayPagerAdapter adapter) {
		int m, y;
		LunarDate date = null;
		// An empty shared list always gets the first build, whatever type is.
		List<DayItem> list = DayPagerAdapter.getDays();
		if (list.size() == 0) {
			Calendar calendar = Calendar.getInstance();
			int d = calendar.get(Calendar.DAY_OF_MONTH);
			// Calendar.MONTH counts from 0, so 1 is added to store a month in the range 1–12.
			m = calendar.get(Calendar.MONTH) + 1;
			y = calendar.get(Calendar.YEAR);
			// Counting i down from backwardCount adds the oldest day first, which keeps the list
			// in date order.
			for (int i = backwardCount; i > 0; i--) {
				date = LunarConverter.subtractDays(i, d, m, y);
				RandomQuote quote = EventRepository.findEvent(date);
				String imageName = HolidayImage.buildImageName(date.day, date.month, date.year);
				list.add(new DayItem(imageName, String.valueOf(date.day), quote.quote, quote.quoteAuthor,
						date));
			}
			date = new LunarDate(d, m, y);
			RandomQuote quote = EventRepository.findEvent(date);
			String imageName = HolidayImage.buildImageName(d, m, y);
			list.add(new DayItem(imageName, String.valueOf(d), quote.quote, quote.quoteAuthor,
					date));

			for (int i = 1; i <= backwardCount; i++) {
				date = LunarConverter.addDays(i, d, m, y);
				RandomQuote quote1 = EventRepository.findEvent(date);
				String imageName1 = HolidayImage.buildImageName(date.day, date.month, date.year);
				list.add(new DayItem(imageName1, String.valueOf(date.day), quote1.quote, quote1.quoteAuthor,
						date));
			}

		} else {
			if (type == 1 && list.size() > 0) {
				// New days are computed from the last item's date, so each type-1 call continues
				// from where the previous one ended.
				DayItem item = list.get(list.size() - 1);
				int d1 = item.solarDate.day;
				int m1 = item.solarDate.month;
				int y1 = item.solarDate.year;
				for (int i = 1; i <= forwardCount; i++) {
					date = LunarConverter.addDays(i, d1, m1, y1);
					RandomQuote quote1 = EventRepository.findEvent(date);
					String imageName1 = HolidayImage.buildImageName(date.day, date.month, date.year);
					list.add(new DayItem(imageName1, String.valueOf(date.day), quote1.quote, quote1.quoteAuthor,
							date));
				}
			} else if (type == 0 && list.size() > 0) {

			} else if (type == 3) {
				Calendar calendar = Calendar.getInstance();
				int d = calendar.get(Calendar.DAY_OF_MONTH);
				m = calendar.get(Calendar.MONTH) + 1;
				y = calendar.get(Calendar.YEAR);
				// Type 3 replaces the items with 201 days: 100 before today, today, 100 after.
				list.clear();
				// Unlike the first build, this uses a fixed 100 rather than backwardCount.
				for (int i = 100; i > 0; i--) {
					date = LunarConverter.subtractDays(i, d, m, y);
					RandomQuote quote1 = EventRepository.findEvent(date);
					DayItem item = new DayItem(HolidayImage.buildImageName(date.day, date.month, date.year), String.valueOf(date.day), quote1.quote, quote1.quoteAuthor,
							date);
					list.add(item);
					DebugLog.log("add date: " + item.toString());

				}
				date = new LunarDate(d, m, y);
				RandomQuote quote1 = EventRepository.findEvent(date);
				String imageName1 = HolidayImage.buildImageName(d, m, y);
				list.add(new DayItem(imageName1, String.valueOf(d), quote1.quote, quote1.quoteAuthor,
						date));

				for (int i = 1; i <= 100; i++) {
					date = LunarConverter.addDays(i, d, m, y);
					RandomQuote quote2 = EventRepository.findEvent(date);
					String imageName2 = HolidayImage.buildImageName(date.day, date.month, date.year);
					DayItem item = new DayItem(imageName2, String.valueOf(date.day), quote2.quote, quote2.quoteAuthor,
							date);
					list.add(item);

				}
			}
		}
		// Runs on every call. So type 0, or any type other than 1 and 3 on a non-empty list, only
		// refreshes the adapter and leaves the items unchanged.
		adapter.notifyDataSetChanged();
	}

}
