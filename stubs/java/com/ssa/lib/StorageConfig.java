// Stand-in for the maker's library com.ssa.lib (not available): the folders of the files the app
// names for AppServices (which fetches nothing here, so nothing reads them).
package com.ssa.lib;

public final class StorageConfig {
	public static String appDir = "ssa/";
	public static String subDir = "ads/";
	public static String dataDir = "ssa/data/";
}
