// Stand-in for the maker's library com.ssa.lib (not available): store links and the store.
package com.ssa.lib;

import android.content.Context;

public final class StoreHelper {
	public static String storeLink(String packageName) {
		return "https://play.google.com/store/apps/details?id=" + packageName;
	}

	public static void openStore(Context context) {
		StoreLauncher.openStore(context);
	}
}
