// Stand-in for the maker's library com.ssa.lib (not available): store helpers and asset reading.
package com.ssa.lib;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class AppUtils {
	/** The whole asset as UTF-8 text, or null when it cannot be read. */
	public static String readAsset(String name, Context context) {
		try {
			InputStream in = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			DebugLog.error("readAsset " + name, e.toString());
			return null;
		}
	}

	public static void openStorePage(Context context) {
		StoreLauncher.openStorePage(context, context.getPackageName());
	}

	public static String getStoreUrl(String packageName) {
		return StoreHelper.storeLink(packageName);
	}

	public static void rateApp(Context context, String packageName) {
		StoreLauncher.openStorePage(context, packageName);
	}

	public static void openMoreApps(Context context) {
		StoreLauncher.openStore(context);
	}

	public static void openMoreGames(Context context) {
		StoreLauncher.openStore(context);
	}
}
