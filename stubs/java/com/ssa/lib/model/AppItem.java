// Stand-in for the maker's library com.ssa.lib (not available): a promoted app of the free-apps
// grid; type is "0" for an app, "1" for a game.
package com.ssa.lib.model;

public class AppItem {
	public String packageName;
	public String name;
	public String iconUrl;
	public String type;
}
