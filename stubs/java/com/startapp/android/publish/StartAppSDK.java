// Stand-in for the StartApp SDK (not available): set-up of an SDK whose ads never load.
package com.startapp.android.publish;

import android.content.Context;

import com.ssa.lib.DebugLog;

public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
		// This stub ignores context and returnAds, unlike StartApp, whose init sets the SDK up
		// and, when returnAds is true, shows an ad as the user comes back to the app.
		DebugLog.log("StartApp not available, app id " + appId);
	}
}
