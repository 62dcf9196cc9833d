/*
 * Holds the string keys for stored preferences, a shared yyyy-MM-dd date formatter, and a
 * notifications flag that starts as true and can be reassigned.
 */
package com.app.utils;

import java.text.SimpleDateFormat;

public final class PrefKeys {
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static String firstInstallKey = "KEY_FIRST_INSTALL";
	public static String mainQuoteKey = "KEY_MAIN_QUOTE";
	public static String notifiedDateKey = "KEY_NOTIED_DATE";
	public static String dailyNotiKey = "KEY_DAILY_NOTI";
	public static boolean notificationsEnabled = true;
}
