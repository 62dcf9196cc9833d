/*
 * Checks UISettings through its default SharedPreferences. The first test expects edited
 * preference keys to read back through PreferenceStore. It also expects a time set in the
 * TimePreference dialog to be saved as an HH:mm string, as separate hour and minute values in
 * PreferenceStore, and in AppConstants' static fields. The second test turns the notification
 * switch on and off and checks the posted notification against today's lunar date.
 */
package com.app.lichvannien;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TimePicker;

import com.app.utils.AppConstants;
import com.app.utils.LunarConverter;
import com.app.utils.PreferenceStore;
import com.lich.van.nien.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UISettingsTest {

	@Test
	public void changesLandInPreferenceStoreAndAppConstants() {
		UISettings activity = Robolectric.buildActivity(UISettings.class).setup().get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// commit rather than apply, so the values are written before the store reads them on the
		// next lines.
		prefs.edit().putBoolean("setting_notification_daily", true).putString("weather_interval", "900").commit();

		PreferenceStore store = new PreferenceStore(activity);
		assertTrue(store.getBoolean(PreferenceStore.showNotificationDailyKey, false));
		assertEquals("900", store.getString(PreferenceStore.weatherIntervalKey, ""));

		// The time setting as the user sets it: picker 06:45, OK.
		TimePreference time = (TimePreference) activity.findPreference("time_notify");
		// Calling onCreateDialogView directly creates the picker without showing a dialog;
		// onDialogClosed(true) then plays the part of pressing OK.
		TimePicker picker = (TimePicker) time.onCreateDialogView();
		picker.setCurrentHour(6);
		picker.setCurrentMinute(45);
		time.onDialogClosed(true);

		// The stored string pads both fields to two digits, so hour 6 and minute 45 give "06:45".
		assertEquals("06:45", prefs.getString("time_notify", ""));
		assertEquals(6, store.getInt(PreferenceStore.notifyHourKey));
		assertEquals(45, store.getInt(PreferenceStore.notifyMinuteKey));
		assertEquals(6, AppConstants.notifyHour);
		assertEquals(45, AppConstants.notifyMinute);
	}

	@Test
	public void notificationSwitchPostsTodaysLunarDateAndCancels() {
		UISettings activity = Robolectric.buildActivity(UISettings.class).setup().get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

		prefs.edit().putBoolean("setting_notification", true).commit();
		// Runs the work that the preference change posted to the main looper before the
		// notification is read.
		shadowOf(Looper.getMainLooper()).idle();

		Calendar cal = Calendar.getInstance();
		int[] lunar = LunarConverter.convertSolarToLunar(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR));
		// The expected text is built from the app's own strings, and the lunar numbers are not
		// padded; for example, lunar day 5 of month 3 appears as "5/3/" followed by the year.
		String expected = activity.getString(R.string.ngay) + " " + lunar[0] + "/" + lunar[1] + "/" + lunar[2] + " " + activity.getString(R.string.am_lich);
		assertEquals(expected, shadowOf(notifications.getNotification(0)).getContentText().toString());
		assertEquals(activity.getString(R.string.notification_title), shadowOf(notifications.getNotification(0)).getContentTitle().toString());

		prefs.edit().putBoolean("setting_notification", false).commit();
		// Turning the switch off must leave no notification at all, not just a different one.
		assertEquals(0, notifications.size());
	}
}
