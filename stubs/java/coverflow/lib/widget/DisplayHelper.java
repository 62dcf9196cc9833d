// Stand-in for the coverflow carousel library (not available): scales sizes given for a screen
// 720 pixels wide to the width of the real screen.
package coverflow.lib.widget;

import android.content.Context;

public class DisplayHelper {
	private static final DisplayHelper instance = new DisplayHelper();
	private float factor = 1;

	public static DisplayHelper getInstance() {
		return instance;
	}

	public void init(Context context) {
		factor = context.getResources().getDisplayMetrics().widthPixels / 720f;
	}

	public int scale(int size) {
		return Math.round(size * factor);
	}
}
