// Stand-in for the maker's library com.ssa.lib (not available): the app a full-screen promotion shows.
package com.ssa.lib.model;

public class PromoApp {
	public String packageName;
	public String imageUrl;
	public int type;
	public String developer;
}
