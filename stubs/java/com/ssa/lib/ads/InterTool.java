// Stand-in for the maker's library com.ssa.lib (not available): full-screen promotions. start()
// opens the given activity for the first app of the named list (PromoList format, app's files
// dir) that is not in the ignored list (AdKeys.IGNORED_APPS); nothing when there is none.
package com.ssa.lib.ads;

import android.app.Application;
import android.content.Intent;

import com.ssa.lib.AdKeys;
import com.ssa.lib.Preferences;
import com.ssa.lib.PromoList;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class InterTool {
	Application app;
	String listFile;

	public InterTool(Application app, String listFile) {
		this.app = app;
		this.listFile = listFile;
	}

	public void start(Class<?> activity) {
		List<String> ignored = Arrays.asList(new Preferences(app).getString(AdKeys.IGNORED_APPS, "").split(","));
		for (Map<String, String> promo : PromoList.read(app, listFile)) {
			if (ignored.contains(promo.get("package"))) {
				continue;
			}
			Intent i = new Intent(app, activity);
			i.putExtra("PACKAGE", promo.get("package"));
			i.putExtra("IMAGE", promo.get("image"));
			i.putExtra("TYPE", "1".equals(promo.get("type")) ? 1 : 0);
			i.putExtra("DEVELOPER", promo.get("developer"));
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			app.startActivity(i);
			return;
		}
	}
}
