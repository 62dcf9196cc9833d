/*
 * Hosts the app's preference screen and mirrors each changed setting into a PreferenceStore, where
 * other code can read it under that store's keys. onCreate inflates the preferences, builds one
 * change listener and registers it on the default SharedPreferences. onResume registers the
 * listener again and onPause unregisters it, so changes made while the screen is paused are not
 * mirrored. Turning notifications on sends a broadcast, and turning them off cancels the
 * notifications this app is showing.
 */
package com.app.lichvannien;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.app.utils.PreferenceStore;
import com.app.utils.AppConstants;
import com.lich.van.nien.R;

public class UISettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	SharedPreferences prefs;
	PreferenceStore reminders;
	String language = "en";
	
	/**
	 * Kept in a field because SharedPreferences holds its change listeners only through weak
	 * references, and onPause must pass this same object to unregister it.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
	Context context;
	
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;
		addPreferencesFromResource(R.xml.lvs_settings);
		// The title is the setting-title string, a space, then the app name.
		this.setTitle(this.getResources().getString(R.string.title_setting) + " " + this.getResources().getString(R.string.app_name));
		//get shared pref
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Dispatches on the changed key, and keys not listed here are ignored. Each branch
		// re-reads the new value from prefs, with a default of false (or "60" for
		// weather_interval), and writes it under the matching PreferenceStore key.
		prefsListener  = new SharedPreferences.OnSharedPreferenceChangeListener() {

	        @Override
	        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	            System.out.println("onSharedPreferenceChanged::"+sharedPreferences.toString()+":: "+ key);
	            
	            if (key.equals("setting_notification")) {
	            	reminders.setBoolean(PreferenceStore.showNotificationKey,prefs.getBoolean("setting_notification", false));
	            	// When notifications are switched on, a broadcast with action
	            	// com.app.lichvannien.NOTIFICATION goes to whatever receiver handles it. When
	            	// they are switched off, cancelAll removes every notification this app is
	            	// showing.
	            	if (prefs.getBoolean("setting_notification", false)){
						Intent intent = new Intent("com.app.lichvannien.NOTIFICATION");
						sendBroadcast(intent);
						
	            	}else{
						NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						nm.cancelAll();
	            	}
	            	
	            	
	            }else if (key.equals("setting_notification_daily")) {
	            	reminders.setBoolean(PreferenceStore.showNotificationDailyKey,prefs.getBoolean("setting_notification_daily", false));
	            }else if (key.equals("setting_notification_holiday")) {
	            	reminders.setBoolean(PreferenceStore.showNotificationHolidayKey,prefs.getBoolean("setting_notification_holiday", false));
	            }else if(key.equals("setting_notification_tv")){
	            	reminders.setBoolean(PreferenceStore.showNotificationTvKey,prefs.getBoolean("setting_notification_tv", false));
	            }else if(key.equals("weather_interval")){
	            	// An error while storing the interval is printed and swallowed, so the
	            	// settings screen keeps running.
	            	try{
	            	reminders.setString(PreferenceStore.weatherIntervalKey, prefs.getString("weather_interval", "60"));
	            	}catch(Exception ex){
	            		ex.printStackTrace();
	            	}
	            }
	            else if(key.equals("time_notify")){
	            	// A time_notify change re-reads the sleep_start_hour and sleep_start_minute
	            	// keys (defaults 8 and 30) and copies them into both reminders and the shared
	            	// AppConstants fields.
	            	reminders.setInt(PreferenceStore.notifyHourKey, prefs.getInt("sleep_start_hour", 8));
	            	reminders.setInt(PreferenceStore.notifyMinuteKey, prefs.getInt("sleep_start_minute", 30));
	            	AppConstants.notifyHour = prefs.getInt("sleep_start_hour", 8);  
	            	AppConstants.notifyMinute = prefs.getInt("sleep_start_minute", 30);
	            	System.out.println("update time notify hour:"+AppConstants.notifyHour);
	            	System.out.println("update time notify minute:"+AppConstants.notifyMinute);
	            }
	        }

			
	         ;
	    };
	    
	    prefs.registerOnSharedPreferenceChangeListener(prefsListener);
	    
	    reminders = new PreferenceStore(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		
		
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    // Registers again each time the screen returns to the foreground, pairing with the
	    // unregister in onPause.
	    getPreferenceScreen().getSharedPreferences()
	            .registerOnSharedPreferenceChangeListener(prefsListener);
	}

	@Override
	protected void onPause() {
	    super.onPause();
	    getPreferenceScreen().getSharedPreferences()
	            .unregisterOnSharedPreferenceChangeListener(prefsListener);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		
		
	}
}
