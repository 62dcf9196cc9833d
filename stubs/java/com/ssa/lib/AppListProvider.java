// Stand-in for the maker's library com.ssa.lib (not available): the promoted-app lists of the
// right menu, read by PromoList (empty when the file is absent).
package com.ssa.lib;

import android.content.Context;

import com.ssa.lib.model.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppListProvider {
	/** The saved list, LibConstants.appListFile in the app's files dir. */
	public static List<AppInfo> loadApps(Context context) {
		return toApps(PromoList.read(context, LibConstants.appListFile));
	}

	/** The list shipped in the app's assets under the same name. */
	public static List<AppInfo> loadBundledApps(Context context) {
		return toApps(PromoList.readAsset(context, LibConstants.appListFile));
	}

	public static List<AppInfo> loadAppsFrom(Context context, String source) {
		return toApps(PromoList.read(context, source));
	}

	static List<AppInfo> toApps(List<Map<String, String>> entries) {
		List<AppInfo> apps = new ArrayList<AppInfo>();
		for (Map<String, String> e : entries) {
			AppInfo app = new AppInfo();
			app.packageName = PromoList.get(e, "package");
			app.name = PromoList.get(e, "name");
			app.iconUrl = PromoList.get(e, "icon");
			apps.add(app);
		}
		return apps;
	}
}
