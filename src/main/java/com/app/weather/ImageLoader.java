/*
 * Fetches a weather icon over HTTP and decodes it into a Bitmap, sending the request to a
 * configurable host.
 */
package com.app.weather;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ssa.lib.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the weather icons on the query's background thread.
 */
public final class ImageLoader {

	/**
	 * Host of the weather icons (a setting): the icon addresses WeatherQuery builds name this
	 * host, and a download goes to this address instead.
	 */
	public static String iconHost = "http://l.yimg.com/";

	/**
	 * Returns the decoded image, or null when the download or the decoding fails.
	 */
	public static Bitmap loadBitmap(String url) {
		HttpURLConnection connection = null;
		try {
			// Every occurrence of the fixed host prefix is swapped for iconHost; other addresses
			// pass unchanged.
			connection = (HttpURLConnection) new URL(url.replace("http://l.yimg.com/", iconHost)).openConnection();
			InputStream is = connection.getInputStream();
			try {
				// decodeStream yields null for data it cannot decode, and the caller gets that
				// null.
				return BitmapFactory.decodeStream(is);
			} finally {
				// The stream is closed here; the connection is released in the outer finally, even
				// after an IOException.
				is.close();
			}
		} catch (IOException e) {
			DebugLog.error(e.toString());
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
