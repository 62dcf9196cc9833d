// Stand-in for the maker's library com.ssa.lib (not available): a screen with the grid of the
// promoted apps (FreeApps' list). The extras set how the original opened; this one has a single
// look.
package com.ssa.lib.promo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.ssa.lib.FreeApps;
import com.ssa.lib.adapter.AppGridAdapter;
import com.ssa.lib.model.AppItem;

import java.util.List;

public class MoreAppsActivity extends Activity {
	public static final String EXTRA_HOME_MODE = "homeMode";
	public static final String EXTRA_DISPLAY_MODE = "displayMode";
	public static final String EXTRA_BACK_SWIPE = "backSwipe";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<AppItem> apps = FreeApps.getSavedApps(this);
		if (apps.isEmpty()) {
			apps = FreeApps.getDefaultApps(this);
		}
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new AppGridAdapter(this, apps));
		setContentView(grid);
	}
}
