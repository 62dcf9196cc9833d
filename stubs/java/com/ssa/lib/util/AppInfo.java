// Stand-in for the maker's library com.ssa.lib (not available): an app installed on the device.
package com.ssa.lib.util;

public class AppInfo {
	public String packageName;

	public AppInfo(String packageName) {
		this.packageName = packageName;
	}
}
