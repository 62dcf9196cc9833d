package com.app.weather;

/**
 * Called from onPostExecute. The result is null when any step of the query fails.
 */
public interface WeatherCallback {
	/**
	 * Deliver weather info after Yahoo Weather Api is called
	 * 
	 * @param weather result of yahoo weather api
	 */
	public void showWeather(WeatherInfo weather);
}
