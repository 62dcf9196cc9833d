/*
 * Holds app-wide helpers for the home-screen clock widget. On start it copies the saved notice
 * hour and minute into AppConstants. updateWidgets redraws the time, the solar date and the lunar
 * date. The handle methods react to the broadcasts that widget taps send back to
 * ClockWidgetReceiver.
 */
package com.app.lichvannien.clock;

import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.widget.RemoteViews;

import com.app.utils.AppConstants;
import com.app.utils.LunarConverter;
import com.app.utils.PreferenceStore;
import com.lich.van.nien.R;

import java.util.Calendar;
import java.util.List;

/**
 * Application of the app; the clock widget's receiver and service call it to draw the widget and
 * to answer its taps.
 */
public class ClockApp extends Application {

	/**
	 * Restores the daily notice time that UISettings saved, which ClockService reads.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Both keys must be present; otherwise the defaults already in AppConstants stay.
		if (prefs.contains(PreferenceStore.notifyHourKey) && prefs.contains(PreferenceStore.notifyMinuteKey)) {
			AppConstants.notifyHour = prefs.getInt(PreferenceStore.notifyHourKey, AppConstants.notifyHour);
			AppConstants.notifyMinute = prefs.getInt(PreferenceStore.notifyMinuteKey, AppConstants.notifyMinute);
		}
	}

	public boolean isScreenOn() {
		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		return powerManager.isScreenOn();
	}

	/**
	 * True when the task in front belongs to a launcher (an activity answering the HOME intent).
	 */
	public boolean isHome() {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Only the front task is requested; when there is no task or no top activity, the result
		// is false.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return false;
		}
		String topPackage = tasks.get(0).topActivity.getPackageName();
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		// Every installed launcher is compared, not just the default one, so any home app in front
		// gives true.
		List<ResolveInfo> homes = getPackageManager().queryIntentActivities(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo home : homes) {
			if (home.activityInfo.packageName.equals(topPackage)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Draws the time, the solar and the lunar date of today into every widget.
	 */
	public void updateWidgets(AppWidgetManager widgetManager, int[] widgetIds) {
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// Calendar months start at 0, while the converter and the date strings use 1 to 12.
		int month = cal.get(Calendar.MONTH) + 1;
		int year = cal.get(Calendar.YEAR);
		// The result holds the lunar day, month and year in that order, filling the lunar date
		// string.
		int[] lunarDate = LunarConverter.convertSolarToLunar(day, month, year);

		RemoteViews views = new RemoteViews(getPackageName(), R.layout.widget_clock);
		views.setTextViewText(R.id.widget_time, String.format("%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
		views.setTextViewText(R.id.widget_solar_date, getString(R.string.widget_solar_date, day, month, year));
		views.setTextViewText(R.id.widget_lunar_date, getString(R.string.widget_lunar_date, lunarDate[0], lunarDate[1], lunarDate[2]));
		// The two taps get separate PendingIntents because their actions differ; with the same
		// request code 0 and the same action they would resolve to one.
		views.setOnClickPendingIntent(R.id.widget_root, widgetAction("com.ssa.intent.action.ACTION_USER_OPEN"));
		views.setOnClickPendingIntent(R.id.widget_time, widgetAction("com.ssa.intent.action.ACTION_USER_CLOCK"));
		// One RemoteViews is applied to every id, so all widgets show the same content.
		widgetManager.updateAppWidget(widgetIds, views);
	}

	private PendingIntent widgetAction(String action) {
		Intent intent = new Intent(action);
		intent.setComponent(new ComponentName(this, ClockWidgetReceiver.class));
		return PendingIntent.getBroadcast(this, 0, intent, 0);
	}

	/**
	 * Tap on the widget's time: opens the alarm clock.
	 */
	public void handleUserClock(Bundle extras) {
		Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
		// The Application context has no task of its own, so starting an activity from it needs a
		// new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Plays the default notification sound.
	 */
	public void handleHourChime(Bundle extras) {
		Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		// getRingtone can return null when no sound is found, and then nothing plays.
		if (ringtone != null) {
			ringtone.play();
		}
	}
}
