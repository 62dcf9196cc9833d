// Stand-in for Google Play services (not available): reports the services present, so the callers
// set up their ads; the ads stand-ins never load one, and the callers' fallbacks run.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	/**
	 * Always SUCCESS here, whatever the device has installed.
	 */
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}
}
