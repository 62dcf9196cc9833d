// Stand-in for the maker's library com.ssa.lib (not available): file names and the publisher.
package com.ssa.lib;

public final class LibConstants {
	/** Promoted-app list (see PromoList), in the app's files dir; also read from the assets. */
	public static String appListFile = "apps.xml";
	/** Apps to pick the app of the day from, same format, in the app's files dir. */
	public static String appOfDaySource = "app_of_day.xml";
	/** The publisher whose apps the store search shows. */
	public static String publisher = "VietNam Developer";
}
