// Stand-in for the maker's library com.ssa.lib (not available): reads a promoted-app list. The
// format is an XML file of <app> entries, one attribute each:
//   <apps><app package="com.example.x" name="X" type="0" icon="http://..." image="http://..."
//     developer="..." description="..."/></apps>
// type is 0 for an app, 1 for a game. A relative name is a file in the app's files dir; an
// absolute one is used as it is. A missing or unreadable file gives an empty list.
package com.ssa.lib;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PromoList {
	public static List<Map<String, String>> read(Context context, String name) {
		File file = name.startsWith("/") ? new File(name) : new File(context.getFilesDir(), name);
		if (!file.exists()) {
			return new ArrayList<Map<String, String>>();
		}
		try {
			return parse(new FileInputStream(file));
		} catch (Exception e) {
			DebugLog.error("PromoList", e.toString());
			return new ArrayList<Map<String, String>>();
		}
	}

	public static List<Map<String, String>> readAsset(Context context, String name) {
		try {
			return parse(context.getAssets().open(name));
		} catch (Exception e) {
			return new ArrayList<Map<String, String>>();
		}
	}

	static List<Map<String, String>> parse(InputStream in) throws Exception {
		List<Map<String, String>> apps = new ArrayList<Map<String, String>>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
				if (ev == XmlPullParser.START_TAG && parser.getName().equals("app")) {
					Map<String, String> app = new HashMap<String, String>();
					for (int i = 0; i < parser.getAttributeCount(); i++) {
						app.put(parser.getAttributeName(i), parser.getAttributeValue(i));
					}
					if (app.get("package") != null) {
						apps.add(app);
					}
				}
			}
		} finally {
			in.close();
		}
		return apps;
	}

	static String get(Map<String, String> app, String key) {
		String value = app.get(key);
		return value == null ? "" : value;
	}
}
