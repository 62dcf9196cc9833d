/*
 * Receives widget broadcasts: three custom actions go to ClockApp handlers or open the home
 * activity, and anything else goes to AppWidgetProvider, which dispatches to the callbacks below.
 * onUpdate hands the current ids to ClockService and onDisabled stops its thread.
 */
package com.app.lichvannien.clock;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.app.lichvannien.ui.LichVanSuHome;

public class ClockWidgetReceiver extends AppWidgetProvider {

	private ClockApp app;

	/**
	 * Casts the application context to ClockApp on first use and keeps it.
	 */
	private ClockApp getApp(Context context) {
		if (app == null) {
			app = (ClockApp) context.getApplicationContext();
		}
		return app;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		if ("com.ssa.intent.action.ACTION_USER_CLOCK".equals(action)) {
			getApp(context).handleUserClock(intent.getExtras());
		} else if ("com.ssa.intent.action.ACTION_HOUR_CHIME".equals(action)) {
			getApp(context).handleHourChime(intent.getExtras());
		} else if ("com.ssa.intent.action.ACTION_USER_OPEN".equals(action)) {
			// Start the home activity
			Intent newIntent = new Intent(context.getApplicationContext(), LichVanSuHome.class);
			// Needed to start an activity from a receiver's context, which is not an activity.
			newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(newIntent);
		} else {
			// Standard widget actions reach onUpdate, onDisabled and onDeleted through here.
			super.onReceive(context, intent);
		}
	}

	public void onEnabled(Context context) {
	}

	public void onDisabled(Context context) {
		ClockService.stopUpdates();
	}

	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Queries every id for this provider instead of using the appWidgetIds argument; an empty
		// result leaves the service untouched.
		int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass()));
		if (ids != null && ids.length != 0) {
			ClockService.refreshWidgets(context, ids); // Force clock update
		}
	}

	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}
}
