// Stand-in for the coverflow carousel library (not available): adds a view to a RelativeLayout
// with a size and rules, each rule {verb} or {verb, anchor id}.
package coverflow.lib.widget;

import android.view.View;
import android.widget.RelativeLayout;

public class LayoutHelper {
	public static void addToLayout(RelativeLayout parent, View view, int width, int height, int[][] rules) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		for (int[] rule : rules) {
			if (rule.length > 1) params.addRule(rule[0], rule[1]);
			else params.addRule(rule[0]);
		}
		parent.addView(view, params);
	}
}
