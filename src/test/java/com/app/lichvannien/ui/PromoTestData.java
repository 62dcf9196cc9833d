/*
 * Builds an XML document of app elements from "package:type" strings and writes it into the
 * context's files directory under the given name. The package string is used for both the package
 * and name attributes, and the developer attribute is fixed.
 */
package com.app.lichvannien.ui;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Writes a promoted-app list (the stand-in library's format) into the app's files dir. */
final class PromoTestData {
	static void write(Context c, String name, String... apps) throws IOException {
		StringBuilder xml = new StringBuilder("<apps>");
		for (String app : apps) {
			// p[0] is the package and p[1] the type. An entry without a colon throws
			// ArrayIndexOutOfBoundsException, and values are inserted without XML escaping.
			String[] p = app.split(":");
			xml.append("<app package=\"").append(p[0]).append("\" name=\"").append(p[0])
					.append("\" type=\"").append(p[1]).append("\" developer=\"Dev\"/>");
		}
		// FileWriter replaces any existing file of that name and writes in the platform default
		// charset.
		FileWriter w = new FileWriter(new File(c.getFilesDir(), name));
		w.write(xml.append("</apps>").toString());
		w.close();
	}
}
