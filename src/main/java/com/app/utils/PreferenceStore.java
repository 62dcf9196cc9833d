/*
 * Wraps the app's default SharedPreferences, naming the preference keys as static strings and
 * giving typed getters and setters. The constructor opens the preferences and a single editor that
 * every setter reuses. Each write commits at once. Each read falls back to the caller's default
 * when the key is absent or holds another type.
 */
package com.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;

public final class PreferenceStore {
	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
	// preference
	public static String languageKey = "LANG";
	public static String showNotificationKey = "KEY_PRE_SHOW_NOTIFYCATION";
	public static String showNotificationSettingKey = "KEY_PRE_SHOW_NOTIFYCATION_SETTING";
	public static String showNotificationHolidayKey = "KEY_PRE_SHOW_NOTIFYCATION_HOLIDAY";
	public static String showNotificationDailyKey = "KEY_PRE_SHOW_NOTIFYCATION_DAILY";
	public static String showNotificationTvKey = "KEY_PRE_SHOW_NOTIFYCATION_TV";
	
	public static String weatherIntervalKey = "weather_interval";
	
	public static String notifyHourKey = "time_notify_h";
	public static String notifyMinuteKey = "time_notify_m";
	
	Context context;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	public PreferenceStore(Context context){
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		editor = prefs.edit();
	}
	
	
	/**************** GET **********************/
	//get string from key
	public final String getString(String key, String defaultVal){
            try {
            	    // SharedPreferences throws ClassCastException when the key stores a different
            	    // type, and the catch turns that into the default.
            	    defaultVal = prefs.getString(key, defaultVal);
		}catch (Exception e) {
			
		}
		return defaultVal;
	}
	
	public final Boolean getBoolean(String key, Boolean defaultVal){
		try {
	    	    defaultVal = prefs.getBoolean(key, defaultVal);
		}catch (Exception e) {
		}
		return defaultVal;
	}
	

	/**
	 * The fallback is fixed at 0, so a missing key and a stored 0 read the same.
	 */
	public final int getInt(String key){
		int defValue=0;
		try {
			defValue = prefs.getInt(key, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defValue;
	}

	/************************* WRITE ********************/
	public final void setString(String key, String val){
		editor.putString(key, val);
		// commit writes to storage on the calling thread before returning.
		editor.commit();
	}
	public final void setBoolean(String key, Boolean val){
		editor.putBoolean(key, val);
		editor.commit();
	}
	
	public final void setInt(String key, int val){
		editor.putInt(key, val);
		editor.commit();	
	}
	
}
