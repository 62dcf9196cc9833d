/*
 * Runs one background thread that broadcasts a daily notification intent once a set time has
 * passed and redraws the clock widgets while the screen is on. refreshWidgets records widget ids
 * and starts the service or wakes the thread; onStart creates the thread if none exists. The
 * thread stops itself when the screen goes off, and stopUpdates stops it when the last widget is
 * disabled. updateThread and widgetIds are shared static state, read and written under lock.
 */
package com.app.lichvannien.clock;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.app.utils.AppConstants;
import com.app.utils.PrefKeys;
import com.ssa.lib.DebugLog;
import com.ssa.lib.Preferences;

import java.util.Calendar;

public class ClockService extends Service {
	private static String TAG = ClockService.class.getSimpleName();

	/**
	 * Null whenever no thread is running; set and cleared only under lock.
	 */
	private static ClockUpdateThread updateThread;

	private static final Object lock = new Object();
	/**
	 * Ids last passed to refreshWidgets; null makes the thread query AppWidgetManager itself.
	 */
	private static int[] widgetIds = null;

	/**
	 * Binding Intents not needed
	 */
	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	/**
	 * With no thread, starting the service makes onStart create one. Otherwise the interrupt ends
	 * the thread's current wait, so its next tick runs at once.
	 */
	public static void refreshWidgets(final Context pContext, final int[] aWidgetIds) {
		final ClockUpdateThread tCurrent;
		synchronized (lock) {
			tCurrent = updateThread;
			widgetIds = aWidgetIds;
		}
		if (tCurrent == null) {
			// Start the clock
			pContext.startService(new Intent(pContext, ClockService.class));
		} else {
			tCurrent.wakeThread();
		}
	}

	/**
	 * Invoked when the last widget instance is disabled
	 * 
	 */
	public static void stopUpdates() {
		synchronized (lock) {
			if (updateThread != null) {
				// stopThread only clears the running flag; the thread exits after its current
				// tick, including any wait still in progress.
				updateThread.stopThread();
				updateThread = null;
			}
		}
	}

	/**
	 * Starts the update thread, or wakes it if already running
	 */
	@Override
	public void onStart(final Intent intent, final int startId) {
		super.onStart(intent, startId);
		synchronized (lock) {
			if (updateThread == null) {
				// The application context must be a ClockApp or this cast throws.
				updateThread = new ClockUpdateThread((ClockApp) getApplicationContext());
				updateThread.start();
			} else {
				updateThread.wakeThread();
			}
		}
	}

	private static final class ClockUpdateThread extends BaseClockThread {

		private ClockApp app;

		private AppWidgetManager widgetManager;
		private long lastMinute;

		/**
		 * Grows by 5 on each tick off the home screen, up to 30, and is reset to 0 on the home
		 * screen.
		 */
		private int retryDelay = 0;

		public ClockUpdateThread(ClockApp pApp) {
			super("ClockThread");
			app = pApp;
			widgetManager = AppWidgetManager.getInstance(app);
			lastMinute = 0;
		}

		@Override
		protected void runTick() {
			Calendar calendar;

			try {
				Preferences preferences = new Preferences(app);
				String notifiedDate = preferences.getString(PrefKeys.notifiedDateKey, "");

				calendar = Calendar.getInstance();

				// The stored value is the day of year as text; any other value, including "" on
				// first run, means today's notice is not yet sent.
				if (!notifiedDate.equalsIgnoreCase((calendar.get(Calendar.DAY_OF_YEAR) + ""))) {

					// Fires from notifyHour:notifyMinute on.
					if ((calendar.get(Calendar.HOUR_OF_DAY) > AppConstants.notifyHour)
							|| ((calendar.get(Calendar.HOUR_OF_DAY) == AppConstants.notifyHour) && (calendar.get(Calendar.MINUTE) >= AppConstants.notifyMinute))) {

						// The day is recorded before the broadcast, so a failed broadcast is not
						// retried that day.
						preferences.putString(PrefKeys.notifiedDateKey, calendar.get(Calendar.DAY_OF_YEAR) + "");

						Intent intent = new Intent("com.app.lichvannien.NOTIFICATION");
						app.sendBroadcast(intent);
						preferences.putBoolean(PrefKeys.dailyNotiKey, true);
					} else {
						DebugLog.log("wait to show notify");
					}
				} else {
					DebugLog.log("already show noti");
				}
			} catch (Exception e) {
				DebugLog.log(e.toString());
			}

			long systemTimeMillis = System.currentTimeMillis();
			// Screen off stops the thread and clears the shared reference under lock, so the next
			// refreshWidgets or onStart builds a new thread.
			if (!app.isScreenOn()) {
				// Shutting down
				DebugLog.logWithTag(TAG, "Opp! screen on=>off, stopping service");
				synchronized (lock) {
					stopThread();
					updateThread = null;
				}
			} else {
				// Updating
				long delay;
				boolean updateWidgets = false;

				// On the home screen the widgets are always updated and the next tick is 3 seconds
				// later.
				if (app.isHome()) {
					// Verify home
					retryDelay = 0; // Reset retry delay
					lastMinute = 0; // Force update
					delay = 3000; // Short delay to allow screen on, etc
					updateWidgets = true;
				} else {
					// Not home - wait a moment, its probably the screen saver
					if (retryDelay < 30) {
						retryDelay = retryDelay + 5;
					}
					DebugLog.logWithTag(TAG, "Opp!, not home, wait " + Integer.toString(retryDelay));
					// Example: at 125000 ms the slot is 10 and the delay is 12000 - (125000 -
					// 120000) = 7000 ms.
					long accurateMinute = systemTimeMillis / 12000;

					// wake on the next 12-second boundary
					delay = 12000 -
							(systemTimeMillis - (accurateMinute * 12000));

					// The first tick off home only records the slot; a later tick in a new
					// 12-second slot triggers an update.
					if (lastMinute == 0) {
						lastMinute = accurateMinute;
					} else if (lastMinute != accurateMinute) {
						lastMinute = accurateMinute;
						updateWidgets = true;
					}
					// retryDelay 5 gives 30000 ms and 30 gives 180000 ms.
					long maxDelay = (retryDelay * 6000);

					if (delay >= maxDelay) {
						delay = maxDelay;
					}
				}

				if (updateWidgets) {
					if (widgetManager != null) {
						// Local copy of the shared widget ids
						int[] localWidgetIds;
						// The shared ids are copied under lock, but the widget manager is called
						// outside it.
						synchronized (lock) {
							localWidgetIds = widgetIds;
						}
						if (localWidgetIds == null) {
							// Ensure we have it
							localWidgetIds = widgetManager.getAppWidgetIds(new ComponentName(app, ClockWidgetReceiver.class));
							if (localWidgetIds != null) {
								synchronized (lock) {
									widgetIds = localWidgetIds;
								}
							}
						}
						if (localWidgetIds != null && localWidgetIds.length > 0) {
							app.updateWidgets(widgetManager, localWidgetIds);
						}
					}
				}

				if (delay > 0) {
					long timespent = System.currentTimeMillis() - systemTimeMillis;
					try {
						// The time this tick already spent is subtracted. An interrupt from
						// wakeThread ends the wait with InterruptedException, which is swallowed,
						// so run starts the next tick.
						long waittime = delay - timespent;
						synchronized (this) {
							if (waittime > 0) {
								this.wait(waittime);
							}
						}
					} catch (InterruptedException e) {
						// Just continue
					}
				}
			}
		}
	}
}
