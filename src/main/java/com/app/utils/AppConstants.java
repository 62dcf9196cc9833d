package com.app.utils;

public final class AppConstants {
	public static String logTag = "LVN";
	
	/**
	 * Together these give an 8 to 10 hour default.
	 */
	public static int defaultStartHour = 8;
	public static int defaultEndHour = 10;
	
	public static String emptyValue = "";
	
}
