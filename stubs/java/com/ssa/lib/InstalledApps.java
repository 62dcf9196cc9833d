// Stand-in for the maker's library com.ssa.lib (not available): the apps installed on the
// device, as the PackageManager lists them.
package com.ssa.lib;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ssa.lib.util.AppInfo;

import java.util.ArrayList;
import java.util.List;

public final class InstalledApps {
	private static volatile List<AppInfo> installed = new ArrayList<AppInfo>();

	public static void loadInstalledApps(Context context) {
		List<AppInfo> apps = new ArrayList<AppInfo>();
		for (PackageInfo p : context.getPackageManager().getInstalledPackages(0)) {
			apps.add(new AppInfo(p.packageName));
		}
		installed = apps;
	}

	/** The list of the last loadInstalledApps; empty before it. */
	public static List<AppInfo> getInstalledApps() {
		return installed;
	}
}
