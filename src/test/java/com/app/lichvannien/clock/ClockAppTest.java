/*
 * Exercises ClockApp and ClockService, whose periodic work runs on a thread named ClockThread. The
 * tests cover the widget's time and lunar date, the alarm tap, isHome against the top task and the
 * resolved home activity, and the daily notice. That notice is counted by noticeCount as
 * broadcasts with the com.app.lichvannien.NOTIFICATION action. After each test, updates are
 * stopped and every ClockThread is interrupted, so a thread left running by one test sends no
 * broadcasts into the next.
 */
package com.app.lichvannien.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.TextView;

import com.app.utils.AppConstants;
import com.app.utils.LunarConverter;
import com.app.utils.PreferenceStore;
import com.lich.van.nien.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ClockAppTest {
	/**
	 * The cast needs the configured application class to be a ClockApp, which TestClockApp is.
	 */
	private final ClockApp app = (ClockApp) RuntimeEnvironment.getApplication();

	@After
	public void stopClockThread() {
		ClockService.stopUpdates();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if ("ClockThread".equals(thread.getName())) {
				thread.interrupt();
			}
		}
	}

	@Test
	public void widgetShowsTimeAndLunarDateAndTimeTapOpensAlarms() {
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		ShadowAppWidgetManager shadowManager = shadowOf(manager);
		// createWidget registers one widget for this receiver and layout and returns its id, and
		// updateWidgets is then called for that id alone.
		int id = shadowManager.createWidget(ClockWidgetReceiver.class, R.layout.widget_clock);

		app.updateWidgets(manager, new int[] {id});

		View view = shadowManager.getViewFor(id);
		Calendar cal = Calendar.getInstance();
		int[] lunar = LunarConverter.convertSolarToLunar(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
		// Only the HH:mm shape is checked, because the minute can change between the update and
		// the assertion.
		assertTrue(((TextView) view.findViewById(R.id.widget_time)).getText().toString().matches("\\d\\d:\\d\\d"));
		assertEquals(app.getString(R.string.widget_lunar_date, lunar[0], lunar[1], lunar[2]),
				((TextView) view.findViewById(R.id.widget_lunar_date)).getText().toString());

		view.findViewById(R.id.widget_time).performClick();
		// Runs the work the click posted to the main looper, so that the started activity has been
		// recorded before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void isHomeOnlyWhenLauncherIsOnTop() {
		ActivityInfo launcher = new ActivityInfo();
		launcher.packageName = "org.launcher";
		launcher.name = "org.launcher.Home";
		ResolveInfo home = new ResolveInfo();
		home.activityInfo = launcher;
		Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		// Makes the launcher the resolved home activity; isHome must be true only while the top
		// task's activity is that launcher.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(homeIntent, home);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

		task.topActivity = new ComponentName("org.launcher", "org.launcher.Home");
		shadowOf(activityManager).setTasks(Collections.singletonList(task));
		assertTrue(app.isHome());

		task.topActivity = new ComponentName("org.other", "org.other.Main");
		assertFalse(app.isHome());
	}

	@Test
	public void serviceSendsDailyNoticeOnceAfterSetTime() throws Exception {
		// A notice time of 00:00 has already passed at any hour, so the first tick is due to send
		// the notice.
		AppConstants.notifyHour = 0;
		AppConstants.notifyMinute = 0;
		Robolectric.buildService(ClockService.class).create().startCommand(0, 1);

		// Polls up to 50 times at 100 ms, about 5 s, and stops as soon as a notice is seen.
		for (int i = 0; i < 50 && noticeCount() == 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(1, noticeCount());

		// Wakes the thread for a second tick on the same day.
		ClockService.refreshWidgets(app, new int[0]);
		Thread.sleep(500);
		// The count stays at 1 after the second tick: the notice is sent once per day, not once
		// per tick.
		assertEquals(1, noticeCount());
	}

	@Test
	public void restartKeepsTheSavedNoticeTime() throws Exception {
		// Local noon, whatever the hour here; the saved time is 13:30, as the defaults were at start.
		TimeZone zone = TimeZone.getDefault();
		// The zone offset is 12 minus the current UTC hour, so the local hour is 12. For example,
		// at 03 UTC this gives GMT+09:00, and at 20 UTC it gives GMT-08:00; %+03d writes the sign
		// and two digits.
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
		try {
			// The saved time 13:30 is after local noon, while AppConstants is set to 08:10, which
			// is before it. Zero notices therefore shows that onCreate loaded the saved time over
			// the static fields.
			new PreferenceStore(app).setInt(PreferenceStore.notifyHourKey, 13);
			new PreferenceStore(app).setInt(PreferenceStore.notifyMinuteKey, 30);
			AppConstants.notifyHour = 8;
			AppConstants.notifyMinute = 10;
			app.onCreate();
			Robolectric.buildService(ClockService.class).create().startCommand(0, 1);
			Thread.sleep(1000);
			assertEquals(0, noticeCount());

			// Moving the saved hour to 11, before noon, then reloading and waking the thread must
			// produce exactly one notice.
			new PreferenceStore(app).setInt(PreferenceStore.notifyHourKey, 11);
			app.onCreate();
			ClockService.refreshWidgets(app, new int[0]);
			for (int i = 0; i < 50 && noticeCount() == 0; i++) {
				Thread.sleep(100);
			}
			assertEquals(1, noticeCount());
		} finally {
			// Restores the default zone so that later tests in the same JVM do not run shifted.
			TimeZone.setDefault(zone);
		}
	}

	/**
	 * Counts matching broadcasts among everything the application has sent during the test; the
	 * list only grows.
	 */
	private int noticeCount() {
		int count = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if ("com.app.lichvannien.NOTIFICATION".equals(intent.getAction())) {
				count++;
			}
		}
		return count;
	}
}
