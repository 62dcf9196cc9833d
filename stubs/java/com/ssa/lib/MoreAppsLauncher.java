// Stand-in for the maker's library com.ssa.lib (not available): shows the publisher's other apps in the store.
package com.ssa.lib;

import android.content.Context;

public final class MoreAppsLauncher {
	public static void open(Context context) {
		StoreLauncher.openStore(context);
	}
}
