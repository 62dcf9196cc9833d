// Stand-in for the maker's library com.ssa.lib (not available): opens the store app (market://),
// or the store's web page in the browser when no store app is there.
package com.ssa.lib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class StoreLauncher {
	/** The store page of one app. */
	public static void openStorePage(Context context, String packageName) {
		open(context, "market://details?id=" + packageName, StoreHelper.storeLink(packageName));
	}

	/** The store's list of the publisher's apps. */
	public static void openStore(Context context) {
		String query = "search?q=" + Uri.encode("pub:" + LibConstants.publisher);
		open(context, "market://" + query, "https://play.google.com/store/" + query);
	}

	static void open(Context context, String marketUri, String webUrl) {
		try {
			start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri)));
		} catch (ActivityNotFoundException e) {
			start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
		}
	}

	static void start(Context context, Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
