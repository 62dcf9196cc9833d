// Stand-in for Google Play services (not available): the status codes of ConnectionResult that callers compare with.
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}
