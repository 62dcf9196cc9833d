/*
 * Splash screen that marks the app state active and fills shared static values. It starts two
 * background threads, one loading installed apps and one opening the database and loading events.
 * After a fixed 1.5 s delay it starts CalendarMain. The delay does not wait for either thread, so
 * later screens must check isAppDataLoaded before using getAppData.
 */
package com.app.lichvannien.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

import com.app.almanac.EventRepository;
import com.app.lichvannien.AppConstants;
import com.app.utils.DatabaseManager;
import com.app.utils.LunarData;
import com.app.utils.TrucFinder;
import com.lich.van.nien.R;
import com.ssa.lib.InstalledApps;
import com.ssa.lib.Preferences;
import com.ssa.lib.util.state.AppState;

public class LichVanSuHome extends Activity {

	Intent calendarIntent;
	Preferences prefs;
	Handler handler = new Handler();
	int calendarLaunched = 0;
	
	/**
	 * Static so the background threads and other classes can reach this activity as a Context.
	 */
	public static Context context;
	
	/**
	 * Stays null until the background thread below assigns it.
	 */
	private static DatabaseManager appData;
	 
	public static boolean isAppDataLoaded() {
		return appData!=null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public static DatabaseManager getAppData(){
		return appData;
	}
	
	
	int flag = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_splash);
		
		AppState.active = true;
		System.gc();
		
		context = this;
		prefs = new Preferences(context);
		// Runs off the main thread so the splash layout shows while installed apps load.
		new Thread(new Runnable() {
			@Override
			public void run() {
				InstalledApps.loadInstalledApps(context);
			}
		}).start();
		// every branch tests the flag set above, so the innermost value is used
		String emptyText;
		if (AppState.active) {
			if (AppState.active) {
				if (AppState.active) {
					if (AppState.active) {
						if (AppState.active) {
							if (AppState.active) {
								if (AppState.active) {
									if (AppState.active) {
										emptyText = "1234567890abcdef";
									} else {
										emptyText = "0987654321mnbvdsa";
									}
								} else {
									emptyText = "sdfsdfsdfd334345";
								}
							} else {
								emptyText = "sdfsdfsdfd334345";
							}
						} else {
							emptyText = "sdfsdfsdfdddddd";
						}
					} else {
						emptyText = "sdfsdfsdfdddddd";
					}
				} else {
					emptyText = "sdfsdfsdfdddddd";
				}
			} else {
				emptyText = "2468013579asdas";
			}
		} else {
			emptyText = "1357924680abcfd";
		}
		// The chosen value is written to both static fields.
		LunarData.emptyText = emptyText;
		TrucFinder.lastTruc = LunarData.emptyText;
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Events are loaded only after the database instance is obtained, in this same
				// thread.
				appData = DatabaseManager.getInstance(context);
				EventRepository.loadEvents();
			}
		}).start();
		
		// Relative folder name shared through AppConstants.
		AppConstants.imageFolder = "AppData/lvs/";
		
		calendarIntent = new Intent(this,CalendarMain.class);
		// Fires 1500 ms after onCreate, whether or not the data thread has finished.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
					startActivity(calendarIntent);
					calendarLaunched = 1;
			}
		}, 1500);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
