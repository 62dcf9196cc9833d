// Stand-in for the maker's library com.ssa.lib (not available): AppState holds whether the app is running.
package com.ssa.lib.util.state;

public final class AppState {
	public static boolean active = false;
}
