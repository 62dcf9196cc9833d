/*
 * Points the static server addresses of WeatherQuery, WoeidFinder, ImageLoader and CalendarHelper
 * at StandInServer.address() before ClockApp.onCreate runs, so whatever the app starts there
 * already uses them. Each test gets this setup through the application's own onCreate.
 */
package com.app.lichvannien.clock;

import com.app.utils.CalendarHelper;
import com.app.weather.ImageLoader;
import com.app.weather.WeatherQuery;
import com.app.weather.WoeidFinder;

import server.StandInServer;

/**
 * The application of every test and of the start (robolectric.properties): ClockApp with the
 * weather, city-lookup, icon and image settings pointed at the stand-in server on 127.0.0.1.
 */
public class TestClockApp extends ClockApp {
	@Override
	public void onCreate() {
		String server = StandInServer.address();
		WeatherQuery.feedUrl = server + "forecastrss?w=";
		WoeidFinder.lookupUrl = server + "places";
		ImageLoader.iconHost = server;
		CalendarHelper.imageBaseUrl = server;
		super.onCreate();
	}
}
