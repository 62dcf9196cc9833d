// Stand-in for the SlidingMenu library (not available), under its obfuscated name: the helper that
// joins an activity to its SlidingMenu. b is the menu; f tells that onPostCreate has run; g makes
// the whole window (action bar included) slide instead of the content only.
package com.jeremyfeinstein.slidingmenu.lib.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class a_2 {
	public SlidingMenu b;
	public boolean f;
	public boolean g;
	private final Activity activity;

	public a_2(Activity activity) {
		this.activity = activity;
		b = new SlidingMenu(activity);
	}

	public void setBehindContentView(View v) {
		b.setMenu(v);
	}

	/** Moves the activity's views onto the menu's content side and puts the menu in their place. */
	public void onPostCreate() {
		f = true;
		ViewGroup host = (ViewGroup) (g ? activity.getWindow().getDecorView() : activity.findViewById(android.R.id.content));
		while (host.getChildCount() > 0) {
			View child = host.getChildAt(0);
			host.removeViewAt(0);
			b.addContent(child);
		}
		host.addView(b, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
