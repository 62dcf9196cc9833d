/*
 * Fetches a weather feed for a place name or the device location and hands a parsed WeatherInfo to
 * a WeatherCallback. Both entry points first check connectivity and only show a toast if offline.
 * They then store the context and callback in fields of the shared instance and start a background
 * task. The place task runs at once; the GPS task starts when LocationFinder calls
 * onLocationFound. Each task resolves a woeid through WoeidFinder, downloads the feed XML, parses
 * it to a DOM and maps elements into WeatherInfo. onPostExecute passes the result, null on any
 * failure, to the callback and clears the stored context. Because context, callback and woeid are
 * single shared fields, a query started while another runs overwrites them for both.
 */
package com.app.weather;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ssa.lib.DebugLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public final class WeatherQuery implements LocationFinder.LocationCallback {
	/**
	 * Created eagerly; every caller of getInstance shares this object and its fields.
	 */
	private static WeatherQuery instance = new WeatherQuery();
	/** Address of the forecast feed, the id is appended; the start points it at the stand-in server. */
	public static String feedUrl = "http://weather.yahooapis.com/forecastrss?w=";
	private String woeid;
	public enum QueryMode {
		GPS, PLACE_NAME
	};
	
	private QueryMode mode;
	private WeatherCallback callback;
	private Context context; 
	
	/**
	 * Once enabled it stays on for the instance; icons are then downloaded on the background
	 * thread inside parseWeather.
	 */
	private boolean loadImages;
	
	public void setMode(QueryMode mode) {
		this.mode = mode;
	}

	public static WeatherQuery getInstance() {
		return instance;
	}
	
	public void enableImageLoading() {
		loadImages = true;
	}
	
	/**
	 * Query yahoo weather by place name
	 * 
	 * @param context Activity context
	 * @param placeName Name of place
	 * @param ca Callback that deliver weather info after the query is done
	 */
	public void queryByPlaceName(Context context, String placeName, WeatherCallback ca) {
		DebugLog.info("query yahoo weather by name of place");
		this.context = context;
		// When offline, no task starts and the callback is never called.
		boolean isConnected = NetworkUtil.isConnected(context); 
		if(!isConnected) {
			try {
				Toast.makeText(context, "Kh\u00f4ng th\u1ec3 l\u1ea5y th\u00f4ng tin th\u1eddi ti\u1ebft do kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i Internet!!", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				DebugLog.error(e.toString());
			}
			return;
		}
		if(placeName != null) {
			// replace accented letters with their plain form
			StringBuilder sb = new StringBuilder();
			int length = placeName.length();
			// Each character found in the first table is replaced by the character at the same
			// index in the second table, so both tables must stay the same length and aligned.
			// Characters not in the table pass through unchanged.
			for (int i = 0; i < length; i++) {
				char ch = placeName.charAt(i);
				int index = "\u00c0\u00e0\u00c8\u00e8\u00cc\u00ec\u00d2\u00f2\u00d9\u00f9\u00c1\u00e1\u00c9\u00e9\u00cd\u00ed\u00d3\u00f3\u00da\u00fa\u00dd\u00fd\u00c2\u00e2\u00ca\u00ea\u00ce\u00ee\u00d4\u00f4\u00db\u00fb\u0176\u0177\u00c3\u00e3\u00d5\u00f5\u00d1\u00f1\u00c4\u00e4\u00cb\u00eb\u00cf\u00ef\u00d6\u00f6\u00dc\u00fc\u0178\u00ff\u00c5\u00e5\u00c7\u00e7\u0150\u0151\u0170\u0171".indexOf(ch);
				if (index >= 0) {
					sb.append("AaEeIiOoUuAaEeIiOoUuYyAaEeIiOoUuYyAaOoNnAaEeIiOoUuYyAaCcOoUu".charAt(index));
				} else {
					sb.append(ch);
				}
			}
			placeName = sb.toString();
		}
		this.callback = ca;
		// A null place name skips the rewrite and is passed to the task as is.
		new PlaceQueryTask().execute(placeName);
	}
	
	/**
	 * Query yahoo weather by GPS location
	 * 
	 * @param context Activity context
	 * @param ca Callback that deliver weather info after the query is done
	 */
	public void queryByGps(Context context, WeatherCallback ca) {
		DebugLog.info("query yahoo weather by gps");
		boolean isConnected = NetworkUtil.isConnected(context); 
		if(!isConnected) {
			try {
				Toast.makeText(context, "Kh\u00f4ng th\u1ec3 l\u1ea5y th\u00f4ng tin th\u1eddi ti\u1ebft do kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i Internet!!", Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				DebugLog.error(e.toString());
			}
			return;
		}
		this.context = context;
		this.callback = ca;
		LocationFinder locationSensor = new LocationFinder();
		// The query continues only when LocationFinder calls onLocationFound on this instance.
		locationSensor.requestLocation(context, this);
	}
	
	@Override
	public final void onLocationFound(Location location) {
		try {
			String lat = String.valueOf(location.getLatitude());
			String lon = String.valueOf(location.getLongitude());
			// Latitude must come first and longitude second; fetchByLatLon reads them in that
			// order. A null location or any other exception is only logged, and then no callback
			// is made.
			new LatLonQueryTask().execute(lat, lon);
		} catch (Exception e) {
			DebugLog.info(e.getMessage());
		}
	}
	
	private final class PlaceQueryTask extends AsyncTask<String, Integer, WeatherInfo> {
		@Override
		protected final WeatherInfo doInBackground(String... params) {
			// Runs off the UI thread, but reads the shared context field and writes woeid.
			return fetchByPlaceName(params);
		}
		
		@Override
		protected final void onPostExecute(WeatherInfo result) {
			super.onPostExecute(result);
			try {
				callback.showWeather(result);
				// The context is dropped after delivery so the singleton does not keep it.
				context = null;
			} catch (Exception e) {
				DebugLog.error(e.toString());
			}
		}
		
		private WeatherInfo fetchByPlaceName(String...params) {
			WeatherInfo result = null;
			try {
				// Only one argument, the place name, is expected; more than one is refused.
				if(params==null || params.length>1) {
					throw new IllegalArgumentException("Parameter of WeatherQueryByPlaceTask is illegal");
				}
				String place = params[0];
				WoeidFinder finder = WoeidFinder.getInstance();
				woeid = finder.findWoeid(context, place);
				// The finder's WOEID_NOT_FOUND marker leaves the result null, and a null is
				// delivered. Any exception in the steps below is logged and also yields null.
				if (!woeid.equals("WOEID_NOT_FOUND")) {
					String xml = fetchWeatherXml(context, woeid);
					Document doc = parseDocument(context, xml);
					result = parseWeather(context, doc);
				}
			} catch (Exception e) {
				DebugLog.error(e.toString());
			}
			return result;
		}
	}
	
	private final class LatLonQueryTask extends AsyncTask<String, Integer, WeatherInfo> {
		@Override
		protected final WeatherInfo doInBackground(String... params) {
			return fetchByLatLon(params);
		}
		
		@Override
		protected final void onPostExecute(WeatherInfo result) {
			super.onPostExecute(result);
			callback.showWeather(result); 
			context = null;
		}
		
		private WeatherInfo fetchByLatLon(String...params) {
			WeatherInfo result = null;
			try {
				// Exactly two arguments, latitude then longitude, are required.
				if(params == null || params.length != 2) {
					throw new IllegalArgumentException("Parameter of WeatherQueryByLatLonTask is illegal");
				}
				String lat = params[0];
				String lon = params[1];
				WoeidFinder finder = WoeidFinder.getInstance();
				woeid = finder.findWoeid(context, lat, lon);
				if (!woeid.equals("WOEID_NOT_FOUND")) {
					String xml = fetchWeatherXml(context, woeid);
					Document doc = parseDocument(context, xml);
					result = parseWeather(context, doc);
				}
			} catch (Exception e) {
				DebugLog.error(e.toString());
			}
			return result;
		}
	}

	/**
	 * Fetch yahoo weather xml (using yahoo api webservice)
	 * 
	 * @param c Activity context
	 * @param woeid Where on earth id
	 * @return String xml response string 
	 */
	private static String fetchWeatherXml(Context c, String woeid) {
		DebugLog.info("query yahoo weather with WOEID number : " + woeid);
		// The woeid is appended directly to feedUrl, so that prefix must end where the id belongs.
		String url = feedUrl + woeid;
		HttpClient httpclient = new DefaultHttpClient();
		HttpGet httpget = new HttpGet(url);
		// Stays empty when the response has no entity or an I/O error occurs. parseDocument then
		// fails on "" and returns null, and parseWeather turns that into a null result.
		String response = ""; 
		try {
            HttpResponse execute = httpclient.execute(httpget);
            HttpEntity entity = execute.getEntity();
            if(entity != null) {
                InputStream is = entity.getContent();
                InputStreamReader isw = new InputStreamReader(is);
		        BufferedReader br = new BufferedReader(isw);
		        StringBuilder sb = new StringBuilder();
		        String line="";
		        while((line = br.readLine()) != null) {
		            // readLine strips line breaks, so one newline is added back after every line.
		            sb.append(line+"\n");
		        }
		        response = sb.toString();
		        br.close();
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Shut down on every path, because the client is created fresh per call.
        httpclient.getConnectionManager().shutdown();
        return response;
	}
	
	/**
	 * Parse xml string to xml document type
	 * 
	 * @param c Activity context
	 * @param xmlWeatherResponse String
	 * @return Document
	 */
	private static Document parseDocument(Context c, String xmlWeatherResponse) {
		Document d = null;
		DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
		try {
			// do not resolve external entities declared in the downloaded feed
			df.setFeature("http://xml.org/sax/features/external-general-entities", false);
			df.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// the parser does not support these features
		}
        try {
        	DocumentBuilder db = df.newDocumentBuilder();
    		// getBytes uses the platform default charset. Any parse error is printed and null is
    		// returned.
    		d = db.parse(new ByteArrayInputStream(xmlWeatherResponse.getBytes()));
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return d;
	}
	
	/**
	 * Parse weather info from document xml
	 * 
	 * @param c Activity context
	 * @param document Document
	 * @return WeatherInfo
	 */
	private WeatherInfo parseWeather(Context c, Document document) {
		WeatherInfo weather = new WeatherInfo();
		try {
			Node node = document.getElementsByTagName("title").item(0);
			// A feed whose title marks an error gives null instead of a partial WeatherInfo.
			if (node.getTextContent().equals("Yahoo! Weather - Error")) { return null; }
			node = document.getElementsByTagName("yweather:location").item(0);
			weather.cityName = node.getAttributes().getNamedItem("city").getNodeValue();
			weather.countryCode = node.getAttributes().getNamedItem("country").getNodeValue();
			weather.units = document.getElementsByTagName("yweather:units").item(0).getAttributes().getNamedItem("temperature").getNodeValue();
			node = document.getElementsByTagName("yweather:wind").item(0);
			weather.windDirection = node.getAttributes().getNamedItem("direction").getNodeValue();
			weather.windSpeed = node.getAttributes().getNamedItem("speed").getNodeValue();
			node = document.getElementsByTagName("yweather:atmosphere").item(0);
			weather.humidity = node.getAttributes().getNamedItem("humidity").getNodeValue();
			weather.visibility = node.getAttributes().getNamedItem("visibility").getNodeValue();
			weather.pressure = node.getAttributes().getNamedItem("pressure").getNodeValue();
			node = document.getElementsByTagName("yweather:astronomy").item(0);
			weather.sunrise = node.getAttributes().getNamedItem("sunrise").getNodeValue();
			weather.sunset = node.getAttributes().getNamedItem("sunset").getNodeValue();
			node = document.getElementsByTagName("pubDate").item(0);
			weather.pubDate = node.getTextContent();
			weather.latitude = document.getElementsByTagName("geo:lat").item(0).getTextContent();
			weather.longitude = document.getElementsByTagName("geo:long").item(0).getTextContent();
			node = document.getElementsByTagName("yweather:condition").item(0);
			// The numeric condition code both selects the icon, by appending it to a fixed image
			// base with a gif extension, and must parse as an int. A NumberFormatException is not
			// caught here; it reaches the task's handler, which logs it and delivers null.
			int code = Integer.parseInt(node.getAttributes().getNamedItem("code").getNodeValue());
			weather.iconUrl = "http://l.yimg.com/a/i/us/we/52/"+code+".gif";
			weather.condition = node.getAttributes().getNamedItem("text").getNodeValue();
			weather.temperature = Integer.parseInt(node.getAttributes().getNamedItem("temp").getNodeValue());
			// The feed's temperatures are parsed as integers and converted with
			// WeatherInfo.fahrenheitToCelsius; units keeps the value the feed reports.
			weather.temperature = WeatherInfo.fahrenheitToCelsius(weather.temperature);
			weather.observationTime = node.getAttributes().getNamedItem("date").getNodeValue();
			if(loadImages) {
				weather.iconBitmap = ImageLoader.loadBitmap(weather.iconUrl);
			}
			// Needs WeatherInfo.forecasts to hold at least five entries and the feed to hold at
			// least five forecast elements. If item(i) is null, the NullPointerException below
			// discards the whole result.
			for (int i=0; i<5; i++) {
				WeatherInfo.DayForecast daily = weather.forecasts.get(i);
				node = document.getElementsByTagName("yweather:forecast").item(i);
				daily.code = Integer.parseInt(node.getAttributes().getNamedItem("code").getNodeValue());
				daily.iconUrl = "http://l.yimg.com/a/i/us/we/52/"+daily.code+".gif";
				daily.conditionText = node.getAttributes().getNamedItem("text").getNodeValue();
				daily.dateText = node.getAttributes().getNamedItem("date").getNodeValue();
				daily.dayName = node.getAttributes().getNamedItem("day").getNodeValue();
				int tempHigh = Integer.parseInt(node.getAttributes().getNamedItem("high").getNodeValue());
				tempHigh = WeatherInfo.fahrenheitToCelsius(tempHigh);
				daily.highTemp = tempHigh;
				int tempLow = Integer.parseInt(node.getAttributes().getNamedItem("low").getNodeValue());
				tempLow = WeatherInfo.fahrenheitToCelsius(tempLow);
				daily.lowTemp = tempLow;
				if(loadImages) {
					daily.iconBitmap = ImageLoader.loadBitmap(daily.iconUrl);
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
			// A missing document, element or attribute surfaces as a NullPointerException; it is
			// caught here, so the caller gets null instead of a partly filled object.
			weather = null;
		}
		
		return weather;
	}
}
