// Stand-in for the maker's library com.ssa.lib (not available): counts the app's launches
// (LibKeys.launchCountKey) and asks for a rating on every fifth one until the user rates.
package com.ssa.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

public final class RateDialog {
	public static void show(final Activity activity, Handler handler, final String message) {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		int launches = prefs.getInt(LibKeys.launchCountKey, 0) + 1;
		prefs.edit().putInt(LibKeys.launchCountKey, launches).commit();
		if (launches % 5 != 0 || prefs.getBoolean(LibKeys.ratedKey, false)) {
			return;
		}
		handler.post(new Runnable() {
			public void run() {
				if (activity.isFinishing()) {
					return;
				}
				new AlertDialog.Builder(activity).setMessage(message)
						.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								prefs.edit().putBoolean(LibKeys.ratedKey, true).commit();
								StoreLauncher.openStorePage(activity, activity.getPackageName());
							}
						}).setNegativeButton("Later", null).show();
			}
		});
	}
}
