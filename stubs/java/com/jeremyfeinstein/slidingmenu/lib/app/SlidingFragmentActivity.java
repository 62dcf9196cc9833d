// Stand-in for the SlidingMenu library (not available): an ActionBarSherlock fragment activity
// with a SlidingMenu behind its content.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Unlike the library, Back does not close an open menu, and the open state is not saved across
 * recreation.
 */
public class SlidingFragmentActivity extends SherlockFragmentActivity {
	private SlidingActivityHelper helper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		helper = new SlidingActivityHelper(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		helper.onPostCreate();
	}

	// The menu is not in the window before onPostCreate; its views are found all the same, so
	// that fragments can be added to the menu container in onCreate.
	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		return v != null || helper == null ? v : getSlidingMenu().findViewById(id);
	}

	public void setBehindContentView(int layoutResID) {
		helper.setBehindContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	public SlidingMenu getSlidingMenu() {
		return helper.getSlidingMenu();
	}

	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
		helper.setSlidingActionBarEnabled(slidingActionBarEnabled);
	}

	public void toggle() {
		getSlidingMenu().toggle();
	}
}
