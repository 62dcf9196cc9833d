/*
 * Tests CalendarMain's day pager, header, today button, event pages and right menu. open() does
 * the splash work synchronously. It resets DatabaseManager's singleton, stores a fresh instance as
 * LichVanSuHome's appData, loads the events and empties the static day list before building the
 * activity. Because the pager and the day list are static, the tests read them through
 * CalendarMain.pager and DayPagerAdapter rather than through the activity.
 */
package com.app.lichvannien.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.almanac.DayItem;
import com.app.almanac.EventDate;
import com.app.almanac.EventRepository;
import com.app.animation.JazzyViewPager;
import com.app.lichvannien.adapter.DayPagerAdapter;
import com.app.utils.CalendarListBuilder;
import com.app.utils.DatabaseManager;
import com.app.utils.LunarConverter;
import com.google.android.gms.ads.AdView;
import com.lich.van.nien.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarMainTest {
	CalendarMain activity;
	ActivityController<CalendarMain> controller;

	@Before
	public void open() {
		// As the splash screen does, but in this thread: app data, then the events from the DB.
		ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
		// Clearing instance first makes getInstance build a database manager for this test's
		// application instead of reusing one from an earlier test.
		ReflectionHelpers.setStaticField(LichVanSuHome.class, "appData", DatabaseManager.getInstance(RuntimeEnvironment.getApplication()));
		EventRepository.loadEvents();
		// The day list is static and outlives any activity, so it is emptied before each build.
		DayPagerAdapter.getDays().clear();
		controller = Robolectric.buildActivity(CalendarMain.class).setup();
		activity = controller.get();
		idle();
	}

	static void idle() {
		// Less than the 1 s of the interstitial start and the 1.5 s of the weather query.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Checks the header against LunarConverter for the solar date d/m/y. */
	void assertHeader(int d, int m, int y) {
		// The header shows the lunar day alone and month/year together; for example, lunar {2, 1,
		// 2024} must read "2" and "1/2024".
		int[] lunar = LunarConverter.convertSolarToLunar(d, m, y);
		assertEquals("Ngày " + LunarConverter.dayCanChi(d, m, y), text(R.id.tv_LA_Date_CC));
		assertEquals(String.valueOf(lunar[0]), text(R.id.tv_LA_date));
		assertEquals(lunar[1] + "/" + lunar[2], text(R.id.tv_LA_mo_ye));
	}

	boolean todayShown() {
		return activity.findViewById(R.id.buttonToDay).getVisibility() == View.VISIBLE;
	}

	void swipeTo(int position) {
		CalendarMain.pager.setCurrentItem(position);
		idle();
	}

	@Test
	public void opensOnToday_swipeShowsThatDay_todayReturns() {
		Calendar now = Calendar.getInstance();
		int today = CalendarMain.pager.getCurrentItem();
		// The pager opens on the page whose DayItem holds today's solar day.
		assertEquals(now.get(Calendar.DAY_OF_MONTH), DayPagerAdapter.getDay(today).solarDate.day);
		assertHeader(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
		assertFalse(todayShown());
		// The empty ad container pushes nothing out of the window.
		View window = activity.getWindow().getDecorView();
		// Both the pager and the bottom bar must have a height and lie wholly inside the decor
		// view's vertical span.
		for (View v : new View[] { CalendarMain.pager, activity.findViewById(R.id.mainBottomBar) }) {
			int[] at = new int[2];
			v.getLocationInWindow(at);
			assertTrue(v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= window.getHeight());
		}
		// The first resume sets up no second banner.
		ViewGroup ads = (ViewGroup) activity.findViewById(R.id.adsRelativeLayout);
		int adViews = 0;
		for (int i = 0; i < ads.getChildCount(); i++) {
			if (ads.getChildAt(i) instanceof AdView) adViews++;
		}
		assertEquals(1, adViews);

		// A finger drag of two thirds of a page to the left, through the pager's drag code.
		JazzyViewPager pager = CalendarMain.pager;
		assertTrue(pager.getWidth() > 0);
		pager.beginFakeDrag();
		// A negative offset drags the content left, toward the next page, and two thirds of the
		// width is far enough for the pager to settle on the following item.
		pager.fakeDragBy(-pager.getWidth() * 2 / 3f);
		pager.endFakeDrag();
		idle();
		assertEquals(today + 1, pager.getCurrentItem());
		DayItem next = DayPagerAdapter.getDay(today + 1);
		assertHeader(next.solarDate.day, next.solarDate.month, next.solarDate.year);
		// The today button appears as soon as the current page is not today.
		assertTrue(todayShown());

		activity.findViewById(R.id.buttonToDay).performClick();
		idle();
		assertEquals(today, CalendarMain.pager.getCurrentItem());
		assertHeader(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
		assertFalse(todayShown());
	}

	/** The Holiday row falling on this solar date, by its solar (type 0) or lunar (type 1) date. */
	static String holidayOn(DayItem day, List<EventDate> holidays) {
		// h.date is cut at fixed offsets, characters 5–6 for the month and 8–9 for the day, so it
		// must be in yyyy-MM-dd form. Type "0" compares with the solar day and month, and any
		// other type compares with the lunar pair. The first matching holiday wins, and null means
		// none.
		int[] lunar = LunarConverter.convertSolarToLunar(day.solarDate.day, day.solarDate.month, day.solarDate.year);
		for (EventDate h : holidays) {
			int hm = Integer.parseInt(h.date.substring(5, 7)), hd = Integer.parseInt(h.date.substring(8, 10));
			int[] date = h.dateType.equals("0") ? new int[] { day.solarDate.day, day.solarDate.month } : lunar;
			if (date[0] == hd && date[1] == hm) return h.name;
		}
		return null;
	}

	@Test
	public void eventDayPageShowsTheHolidayFromTheDb() {
		List<EventDate> holidays = LichVanSuHome.getAppData().getHolidays();
		List<DayItem> days = DayPagerAdapter.getDays();
		int eventPage = -1;
		for (int i = 0; i < days.size(); i++) {
			String name = holidayOn(days.get(i), holidays);
			// A day carries the author "Sự Kiện" exactly when some holiday falls on it, and its
			// quote must then be that holiday's name.
			assertEquals(name != null, "Sự Kiện".equals(days.get(i).quoteAuthor));
			if (name != null) {
				assertEquals(name, days.get(i).quote);
				if (eventPage < 0) eventPage = i;
			}
		}
		// The DB's holidays leave no day more than 50 days from one.
		assertTrue(eventPage >= 0);

		swipeTo(eventPage);
		// The page's fragment for the position just swiped to is obtained so that its view can be
		// read.
		Fragment page = (Fragment) CalendarMain.pager.getAdapter().instantiateItem(CalendarMain.pager, eventPage);
		View pageView = page.getView();
		assertEquals(days.get(eventPage).quote, ((TextView) pageView.findViewById(R.id.tv_date_duong_quote)).getText().toString());
		assertEquals("Sự Kiện", ((TextView) pageView.findViewById(R.id.tv_date_duong_quote_author)).getText().toString());
		assertEquals(days.get(eventPage).date, ((TextView) pageView.findViewById(R.id.tv_date_duong_date)).getText().toString());
	}

	@Test
	public void todaysPageShowsTodaysEvent() {
		// An event on today's solar date, as loadEvents parses a Holiday row of type 0.
		EventDate event = new EventDate();
		event.name = "Ngày thử";
		event.dateType = "0";
		event.parsedDate = new Date();
		// Reads EventRepository's private static events list and inserts the new event at index 0.
		List<EventDate> events = ReflectionHelpers.getStaticField(EventRepository.class, "events");
		events.add(0, event);
		DayPagerAdapter.getDays().clear();
		// Type 0 rebuilds the list with today at index backwardCount, the number of days placed
		// before it.
		CalendarListBuilder.fillCalendarList(0, (DayPagerAdapter) CalendarMain.pager.getAdapter());
		DayItem today = DayPagerAdapter.getDay(CalendarListBuilder.backwardCount);
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), today.date);
		assertEquals("Ngày thử", today.quote);
		assertEquals("Sự Kiện", today.quoteAuthor);

		// Type 3 replaces the list by 100 days on each side of today.
		CalendarListBuilder.fillCalendarList(3, (DayPagerAdapter) CalendarMain.pager.getAdapter());
		// 100 days before, today and 100 after give 201 entries, with today at index 100.
		assertEquals(201, DayPagerAdapter.getDays().size());
		today = DayPagerAdapter.getDay(100);
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), today.date);
		assertEquals("Ngày thử", today.quote);
	}

	@Test
	public void recreatedPagesKeepTheirDays() {
		int today = CalendarMain.pager.getCurrentItem();
		// The activity is destroyed and rebuilt; the page at the same position must still show
		// that position's date and quote from the static list.
		controller.recreate();
		idle();
		Fragment page = (Fragment) CalendarMain.pager.getAdapter().instantiateItem(CalendarMain.pager, today);
		TextView date = (TextView) page.getView().findViewById(R.id.tv_date_duong_date);
		assertEquals(DayPagerAdapter.getDay(today).date, date.getText().toString());
		assertEquals(DayPagerAdapter.getDay(today).quote,
				((TextView) page.getView().findViewById(R.id.tv_date_duong_quote)).getText().toString());
	}

	@Test
	public void rightMenuToggles() {
		View menuFrame = activity.findViewById(R.id.menu_frame);
		// RightMenuFragment's view must already be in menu_frame before any toggle, and the frame
		// starts hidden.
		assertNotNull(menuFrame);
		// RightMenuFragment's view sits in the menu container.
		assertNotNull(menuFrame.findViewById(R.id.imageButtonRightMenuFeedback));
		assertFalse(menuFrame.isShown());
		// Each toggle flips the frame's visibility; idling first lets posted work finish before
		// isShown is read.
		activity.toggle();
		idle();
		assertTrue(menuFrame.isShown());
		activity.toggle();
		idle();
		assertFalse(menuFrame.isShown());
	}
}
