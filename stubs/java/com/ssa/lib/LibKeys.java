// Stand-in for the maker's library com.ssa.lib (not available): preference keys of the library.
package com.ssa.lib;

public final class LibKeys {
	/** An int: how many times the app was started (RateDialog counts). */
	public static String launchCountKey = "KEY_LAUNCH_COUNT";
	/** A boolean: the user chose to rate, so the rate dialog is not shown again. */
	public static String ratedKey = "KEY_RATED";
}
