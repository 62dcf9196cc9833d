// Stand-in for the SlidingMenu library (not available): the helper that joins an activity to its
// SlidingMenu. With the sliding action bar enabled the whole window (action bar included) slides
// instead of the content only.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingActivityHelper {
	private final SlidingMenu slidingMenu;
	private boolean onPostCreateCalled;
	private boolean enableSlide;
	private final Activity activity;

	public SlidingActivityHelper(Activity activity) {
		this.activity = activity;
		slidingMenu = new SlidingMenu(activity);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void setBehindContentView(View v) {
		slidingMenu.setMenu(v);
	}

	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled) {
		if (onPostCreateCalled) {
			throw new IllegalStateException("enableSlidingActionBar must be called in onCreate.");
		}
		enableSlide = slidingActionBarEnabled;
	}

	/** Moves the activity's views onto the menu's content side and puts the menu in their place. */
	public void onPostCreate() {
		// Unlike the library, nothing checks that a menu view was set, and no saved open state is
		// restored.
		onPostCreateCalled = true;
		ViewGroup host = (ViewGroup) (enableSlide ? activity.getWindow().getDecorView() : activity.findViewById(android.R.id.content));
		while (host.getChildCount() > 0) {
			View child = host.getChildAt(0);
			host.removeViewAt(0);
			slidingMenu.addContent(child);
		}
		host.addView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
