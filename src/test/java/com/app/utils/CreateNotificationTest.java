/*
 * Runs the notification receiver on a day that is a solar holiday in the app's array, without
 * touching the system clock. The test shifts the default time zone so that the local date falls on
 * the nearest holiday. The original zone is saved when the test object is built and restored after
 * each test, because TimeZone.setDefault affects the whole JVM.
 */
package com.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lich.van.nien.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CreateNotificationTest {
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/**
	 * CreateNotification reads today from Calendar.getInstance(); a time zone whose offset moves
	 * the local date onto a solar holiday of the arrays (the arrays leave no day more than 20 days from one) makes that day
	 * "today".
	 */
	@Test
	public void holidayTodayPostsHolidayNotice() {
		Application app = RuntimeEnvironment.getApplication();
		// Each key is read as MMDD: the first two digits are the month and the rest is the day, so
		// "0430" means April 30.
		String[] keys = app.getResources().getStringArray(R.array.prefs_holiday_dl);
		long now = System.currentTimeMillis();
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		long offset = Long.MAX_VALUE;
		for (String key : keys) {
			// The previous, current and next years are all tried, so a holiday on the other side
			// of New Year is still the nearest one.
			for (int yearShift = -1; yearShift <= 1; yearShift++) {
				utc.setTimeInMillis(now);
				// Noon UTC on the holiday leaves twelve hours either side, so a zone offset within
				// a day still lands on the same date.
				utc.set(utc.get(Calendar.YEAR) + yearShift, Integer.parseInt(key.substring(0, 2)) - 1, Integer.parseInt(key.substring(2)), 12, 0, 0);
				long diff = utc.getTimeInMillis() - now;
				// The signed difference is kept, because its sign sets the direction of the zone
				// offset.
				if (Math.abs(diff) < Math.abs(offset)) {
					offset = diff;
				}
			}
		}
		// Twenty days is 1,728,000,000 ms, which fits in an int, so the cast on the next zone line
		// keeps the exact offset.
		assertTrue(Math.abs(offset) < 20L * 24 * 3600 * 1000);
		ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

		// With this offset, local time is now + offset, which is noon on the holiday, so
		// Calendar.getInstance inside the receiver reports that date.
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "holiday"));
		new CreateNotification().onReceive(app, new Intent("com.app.lichvannien.NOTIFICATION"));

		assertNull(notifications.getNotification(0)); // daily notice is off by default
		// The holiday notice is posted under notification id 2.
		assertEquals("Ngày Lễ Việt - LVN Việt Nam", shadowOf(notifications.getNotification(2)).getContentTitle().toString());
	}
}
