/*
 * Strips Vietnamese accents to leave plain ASCII letters.
 */
package com.app.utils;

import java.text.Normalizer;

/**
 * Turns Vietnamese text into plain ASCII letters.
 */
public final class StringUtils {
	// Drops the tone and vowel marks; đ and Đ become d and D
	public static String removeDiacritics(String text) {
		String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
		// NFD splits accents into combining marks, which are removed; đ does not decompose, so it
		// is replaced separately.
		return decomposed.replaceAll("\\p{M}", "").replace('đ', 'd').replace('Đ', 'D');
	}
}
