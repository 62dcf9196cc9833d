/*
 * Holds one weather result: current conditions, mostly as String fields, plus five DayForecast
 * objects also reachable in order through the forecasts list. Only cityName, iconUrl and
 * temperature are public; the rest are package-private.
 */
package com.app.weather;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class WeatherInfo {

	String pubDate;

	String countryCode;
	public String cityName;
	String latitude;
	String longitude;

	String units;

	int visibilityKm;
	String windDirection;
	String windSpeed;
	String humidity;
	String visibility;
	String pressure;
	String dewPoint;

	String sunrise;
	String sunset;

	String moonPhase;
	String uvIndex;
	String airQuality;

	String timezone;
	String observationTime;

	String summary;
	public String iconUrl;
	String condition;
	Bitmap    iconBitmap;
	public int      temperature;
	int      feelsLikeTemp;
	
	DayForecast todayForecast = new DayForecast();
	DayForecast dayForecast2 = new DayForecast();
	DayForecast dayForecast3 = new DayForecast();
	DayForecast dayForecast4 = new DayForecast();
	DayForecast dayForecast5 = new DayForecast();
	
	List<DayForecast> forecasts = new ArrayList<DayForecast>();
	
	/**
	 * Integer math truncates toward zero: 100 gives 68 * 5 / 9 = 37, 212 gives 100 and -40 gives
	 * -40.
	 */
	static int fahrenheitToCelsius(int fahrenheitTemp) {
		return ((fahrenheitTemp-32)*5)/9;
	}

	/**
	 * The list holds the same five objects as the named fields, so writing to todayForecast also
	 * changes forecasts.get(0).
	 */
	public WeatherInfo() {
		forecasts.add(todayForecast);
		forecasts.add(dayForecast2);
		forecasts.add(dayForecast3);
		forecasts.add(dayForecast4);
		forecasts.add(dayForecast5);
	}
	
	public final class DayForecast {
		int    highTemp;
		int    lowTemp;
		int    code;
		String dayName;
		String iconUrl;
		String  dateText;
		int    windSpeed;
		int    precipChance;
		Bitmap   iconBitmap;
		String conditionText;
	}
}
