package com.app.utils;

public final class AppConstants {
	public static String logTag = "LVN";
	
	/**
	 * Time of the daily notice, 8:10 until the time_notify setting changes it.
	 */
	public static int notifyHour = 8;
	public static int notifyMinute = 10;
	
	public static String emptyValue = "";
	
}
