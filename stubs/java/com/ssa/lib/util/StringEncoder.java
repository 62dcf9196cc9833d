// Stand-in for the maker's library com.ssa.lib (not available): the hidden-string encoder. The
// scheme is not known, so the text is returned unchanged (the project's data is stored plain).
package com.ssa.lib.util;

public final class StringEncoder {
	public static String encode(String text) {
		return text;
	}
}
