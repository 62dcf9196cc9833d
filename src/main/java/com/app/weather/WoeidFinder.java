/*
 * Looks up a forecast location id by place name or by coordinates through one shared instance that
 * holds no state. Both forms build a query string and use one HTTP request that reads a single
 * line of text.
 */
package com.app.weather;

import android.content.Context;

import com.ssa.lib.DebugLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Finds the id of the forecast feed for a place name or a position by asking the city lookup at
 * lookupUrl: "?q=<name>" or "?lat=<lat>&lon=<lon>". The answer is the id as plain text, or an empty
 * body when no city matches.
 */
public final class WoeidFinder {
	/** Address of the city lookup; the start points it at the stand-in server. */
	public static String lookupUrl = "http://where.yahooapis.com/v1/places";

	private static WoeidFinder instance = new WoeidFinder();

	public static WoeidFinder getInstance() {
		return instance;
	}

	public String findWoeid(Context context, String place) throws IOException {
		// The name is URL-encoded as UTF-8 so that spaces and Vietnamese letters survive in the
		// query.
		return lookup("?q=" + URLEncoder.encode(place, "UTF-8"));
	}

	public String findWoeid(Context context, String lat, String lon) throws IOException {
		return lookup("?lat=" + URLEncoder.encode(lat, "UTF-8") + "&lon=" + URLEncoder.encode(lon, "UTF-8"));
	}

	/**
	 * Errors reach the query task, whose catch turns them into a null result.
	 */
	private String lookup(String query) throws IOException {
		DebugLog.info("find woeid: " + query);
		HttpURLConnection connection = (HttpURLConnection) new URL(lookupUrl + query).openConnection();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			// Only the first line of the body is used.
			String line = br.readLine();
			br.close();
			if (line == null || line.trim().length() == 0) {
				// No match returns the string WOEID_NOT_FOUND rather than null, so callers must
				// compare against it.
				return "WOEID_NOT_FOUND";
			}
			return line.trim();
		} finally {
			// The connection is released even when reading throws.
			connection.disconnect();
		}
	}
}
