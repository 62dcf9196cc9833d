/*
 * Small calendar helpers: Vietnamese weekday and month labels, a screenshot folder on external
 * storage, a file-name timestamp, and launchers for the free-apps screen.
 */
package com.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.app.lichvannien.ui.FreeApp_Activity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names of weekdays and months, the image server address, the screenshot folder and the
 * free-apps screen.
 */
public final class CalendarHelper {
	/**
	 * Base address of the day-background images, ending with "/"; the start points it at its
	 * image server.
	 */
	public static String imageBaseUrl = "";

	static String[] weekdayNames = { "Chủ Nhật", "Thứ Hai", "Thứ Ba", "Thứ Tư", "Thứ Năm", "Thứ Sáu", "Thứ Bảy" };

	// dw: 1 = Sunday ... 7 = Saturday
	public static String weekdayName(int dw) {
		// Values outside 1 to 7 throw ArrayIndexOutOfBoundsException; 1 gives Chủ Nhật.
		return weekdayNames[dw - 1];
	}

	public static String monthName(int month) {
		return "Tháng " + month;
	}

	// Folder for the screenshots, created when missing
	public static String appDataDir(Context context) {
		File dir = new File(Environment.getExternalStorageDirectory(), "LichVanNien");
		// mkdirs does nothing when the folder already exists, and the path is returned either way.
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	public static String timestamp() {
		// Locale.US keeps the digits ASCII in the yyyyMMdd_HHmmss file-name pattern.
		return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
	}

	// Free apps
	public static void launchFreeApps(Context context) {
		// The app type goes over as a string code: "0" here and "1" for games.
		launchFreeApp(context, "0");
	}

	// Free games
	public static void launchFreeGames(Context context) {
		launchFreeApp(context, "1");
	}

	static void launchFreeApp(Context context, String appType) {
		Intent intent = new Intent(context, FreeApp_Activity.class);
		intent.putExtra(FreeApp_Activity.EXTRA_APP_TYPE, appType);
		// Back, and an empty list, return to the calendar.
		intent.putExtra(FreeApp_Activity.EXTRA_EXIT_ON_BACK, 1);
		// A new task is needed when the context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
