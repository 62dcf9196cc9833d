// Stand-in for the SlidingMenu library (not available): an ActionBarSherlock fragment activity
// with a SlidingMenu. S is its helper (S.b the menu); c() gives the menu the container
// R.id.menu_frame that the callers fill with their menu fragment; d() shows or hides the menu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.a.a_2;
import com.lich.van.nien.R;

public class SlidingFragmentActivity extends SherlockFragmentActivity {
	protected a_2 S;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		S = new a_2(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		S.onPostCreate();
	}

	// The menu is not in the window before onPostCreate; its views are found all the same, so
	// that fragments can be added to the menu container in onCreate.
	@Override
	public View findViewById(int id) {
		View v = super.findViewById(id);
		return v != null || S == null ? v : S.b.findViewById(id);
	}

	public void c() {
		FrameLayout menuFrame = new FrameLayout(this);
		menuFrame.setId(R.id.menu_frame);
		S.setBehindContentView(menuFrame);
	}

	public void d() {
		S.b.toggle();
	}
}
