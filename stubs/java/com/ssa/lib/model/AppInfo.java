// Stand-in for the maker's library com.ssa.lib (not available): a promoted app of the menu's lists.
package com.ssa.lib.model;

public class AppInfo {
	public String packageName;
	public String name;
	public String iconUrl;
}
