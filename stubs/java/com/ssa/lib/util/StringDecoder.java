// Stand-in for the maker's library com.ssa.lib (not available): the hidden-string decoder. The
// scheme is not known, so the text is returned unchanged (the project's data is stored plain).
package com.ssa.lib.util;

public final class StringDecoder {
	public static String decode(String text, String key) {
		return text;
	}
}
