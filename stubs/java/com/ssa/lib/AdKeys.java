// Stand-in for the maker's library com.ssa.lib (not available): preference keys of the promotions.
package com.ssa.lib;

public final class AdKeys {
	/** Comma-joined package names that full-screen promotions skip. */
	public static String IGNORED_APPS = "KEY_IGNORED_APPS";
}
