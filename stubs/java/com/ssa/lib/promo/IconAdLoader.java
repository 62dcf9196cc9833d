// Stand-in for the maker's library com.ssa.lib (not available): the icon ad. An ad never loads,
// so the view keeps the image it has.
package com.ssa.lib.promo;

import android.app.Application;
import android.os.Handler;
import android.widget.ImageView;

import com.ssa.lib.DebugLog;

public class IconAdLoader {
	public void load(Application app, Handler handler, ImageView view) {
		DebugLog.log("IconAdLoader: no icon ad");
	}
}
