/*
 * Shows a grid of promoted apps, taken from the saved list or, if that is empty, the default list.
 * Apps of the type named in the intent are moved to the front, and apps already installed on the
 * device are dropped. Intent extras read in onCreate decide whether back leaves to the home screen
 * or returns normally. Both rate buttons open this app's own store page.
 */
package com.app.lichvannien.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.lich.van.nien.R;
import com.ssa.lib.FreeApps;
import com.ssa.lib.InstalledApps;
import com.ssa.lib.StoreLauncher;
import com.ssa.lib.adapter.AppGridAdapter;
import com.ssa.lib.model.AppItem;
import com.ssa.lib.util.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class FreeApp_Activity extends Activity{
	/**
	 * Static, so the lists outlive this activity instance and are replaced on each onCreate.
	 */
	private static List<AppItem> loadedApps;
	private static List<AppItem> gridApps;
	
	AppGridAdapter adapter;
	Context context;
	AdView adView;
	public static String EXTRA_EXIT_ON_BACK = "exitOnBack";
	int exitOnBack;
	public static String EXTRA_SHOW_ADMOB = "showAdmob";
	int showAdmob;
	public static String EXTRA_SHOW_STARAPP_ADS = "showStarappAds";
	int showStarappAds;
	
	public static String EXTRA_APP_TYPE = "BK_APPType";
	String appType = "-1";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Intent i = getIntent();
			exitOnBack = i.getIntExtra(EXTRA_EXIT_ON_BACK, 0);
			showAdmob = i.getIntExtra(EXTRA_SHOW_ADMOB, 0);
			showStarappAds = i.getIntExtra(EXTRA_SHOW_STARAPP_ADS, 0);
			// getStringExtra returns null when the extra is absent, replacing the "-1" default.
			// The else branch then runs, no item matches null, and the loaded order is kept.
			appType = i.getStringExtra(EXTRA_APP_TYPE);
		} catch (Exception e) {
			System.out.println(e);
		}
		
		setContentView(R.layout.activity_ads_1_);
		context = this;
		loadedApps = FreeApps.getSavedApps(context);
		// A null or empty saved list both fall back to the default apps.
		if (loadedApps == null || (loadedApps!=null && loadedApps.size() == 0)) {
			loadedApps = FreeApps.getDefaultApps(context);
		}
		if (loadedApps != null && loadedApps.size() != 0) {
			String currentAppType = appType;
			List<AppItem> shortApps = loadedApps;
			List<AppItem> newShortApps = new ArrayList<AppItem>();
			// "-1" means no preferred type: items are copied in their loaded order.
			if (currentAppType != null && currentAppType.equalsIgnoreCase("-1")) {
				for (int i = 0; i < shortApps.size(); i++) {
					newShortApps.add(shortApps.get(i));
				}
			} else {
				// apps of the requested type come first, the rest follow
				List<AppItem> otherApps = new ArrayList<AppItem>();
				for (int i = 0; i < shortApps.size(); i++) {
					if (shortApps.get(i).type.equalsIgnoreCase(currentAppType)) {
						newShortApps.add(shortApps.get(i));
					} else {
						otherApps.add(shortApps.get(i));
					}
				}
				
				// Example: [A:game, B:app, C:game] with type "game" gives [A, C, B].
				newShortApps.addAll(otherApps);
			}
			gridApps = newShortApps;

			// Filters the freshly built list in place, so loadedApps keeps every entry.
			gridApps = removeInstalledApps(gridApps);

			adapter = new AppGridAdapter(context, gridApps);
			GridView grid = (GridView) findViewById(R.id.grid);
			grid.setAdapter(adapter);
		} else {
			
			// With nothing to show, the screen leaves at once through the same back logic.
			onBackPressed();
		}
		
		findViewById(R.id.nav_freeapp_rate_l).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StoreLauncher.openStorePage(getApplicationContext(), getPackageName());
			}
		});
		findViewById(R.id.nav_freeapp_rate_r).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StoreLauncher.openStorePage(getApplicationContext(), getPackageName());
			}
		});
		
		
	}

	/**
	 * Compares every installed package against every list entry, ignoring case, and removes
	 * matches from the list passed in.
	 */
	private static List<AppItem> removeInstalledApps(List<AppItem> shortApps) {
		List<AppInfo> apps = InstalledApps.getInstalledApps();
		if (shortApps != null && shortApps.size() > 0 && apps != null && apps.size() > 0) {
			for (int i = 0; i < apps.size(); i++) {
				for (int j = 0; j < shortApps.size(); j++) {
					if (shortApps.get(j).packageName.equalsIgnoreCase(apps.get(i).packageName)) {
						shortApps.remove(j);
						if (j > 0) {
							// After a removal the next entry shifts into index j, so stepping back
							// lets the loop's j++ land on it again.
							j--;
						}
					}
				}
			}
		}
		return shortApps;
	}

	@Override
	public void onBackPressed() {
		// 0, also the default when the extra is missing, sends the user to the home screen and
		// finishes. Otherwise normal back is used, finishing if that throws.
		if(exitOnBack==0){
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
		}else{
			try {
				super.onBackPressed();
			} catch (Exception e) {
				finish();
			}
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// Releases the banner only if one was assigned.
			if (adView != null) {
				adView.destroy();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

}
