// Stand-in for the maker's library com.ssa.lib (not available): Preferences wraps the app's
// default SharedPreferences.
package com.ssa.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Preferences {
	SharedPreferences prefs;

	public Preferences(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public void put(String key, Object value) {
		if (value instanceof Boolean) {
			putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			prefs.edit().putInt(key, (Integer) value).commit();
		} else {
			putString(key, value == null ? null : value.toString());
		}
	}
}
