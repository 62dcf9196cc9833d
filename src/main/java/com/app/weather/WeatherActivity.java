/*
 * Shows current weather and a five-day forecast for a place, loading it through the shared
 * WeatherQuery by typed name, stored name or GPS, with this activity as the WeatherCallback.
 * onCreate binds the views, shows a spinner dialog and looks up the city saved in PreferenceStore,
 * defaulting to "Ha Noi". Each new search cancels any showing dialog and opens a fresh one, and
 * showWeather closes it, fills the views and saves the returned city name so the next launch
 * reloads that place. getWeatherIconRes turns icon URLs into bundled drawables for both current
 * and daily icons.
 */
package com.app.weather;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.lichvannien.AdActivity;
import com.app.lichvannien.AppConstants;
import com.app.utils.PreferenceStore;
import com.app.utils.StringUtils;
import com.lich.van.nien.R;

public class WeatherActivity extends AdActivity implements
		WeatherCallback {

	/**
	 * One shared instance from getInstance; mode and image loading are set on it before each
	 * query.
	 */
	private WeatherQuery loader = WeatherQuery.getInstance();
	/**
	 * Rows 1 to 5 of the forecast strip, filled from indexes 0 to 4 of WeatherInfo.forecasts in
	 * showWeather.
	 */
	TextView day1Text;
	TextView hiLow1Text;
	ImageView icon1;
	TextView day2Text;
	TextView hiLow2Text;
	ImageView icon2;
	TextView day3Text;
	TextView hiLow3Text;
	ImageView icon3;
	TextView day4Text;
	TextView hiLow4Text;
	ImageView icon4;
	TextView day5Text;
	TextView hiLow5Text;
	ImageView icon5;

	ImageView weatherIcon;
	TextView tempText;
	TextView feelsLikeText;
	TextView conditionText;
	TextView humidityText;
	TextView pressureText;
	TextView cityText;
	TextView lowHighText;
	TextView sunriseText;
	TextView sunsetText;
	TextView windText;
	TextView updateDateText;
	private ProgressDialog progressDialog;
	private EditText areaInput;
	private Button searchButton,  gpsButton;
	/**
	 * Replaced in onCreate by the stored location; the search handler uses its own local of the
	 * same name.
	 */
	String cityName = "Ha Noi";
	/**
	 * Holds the last city shown; created in onCreate before the first read.
	 */
	PreferenceStore settingsStore;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_weather);
				
		day1Text = (TextView) findViewById(R.id.w_day_1);
		hiLow1Text = (TextView) findViewById(R.id.w_hilow_1);
		icon1 = (ImageView) findViewById(R.id.img_icon_1);

		day2Text = (TextView) findViewById(R.id.w_day_2);
		hiLow2Text = (TextView) findViewById(R.id.w_hilow_2);
		icon2 = (ImageView) findViewById(R.id.img_icon_2);

		day3Text = (TextView) findViewById(R.id.w_day_3);
		hiLow3Text = (TextView) findViewById(R.id.w_hilow_3);
		icon3 = (ImageView) findViewById(R.id.img_icon_3);

		day4Text = (TextView) findViewById(R.id.w_day_4);
		hiLow4Text = (TextView) findViewById(R.id.w_hilow_4);
		icon4 = (ImageView) findViewById(R.id.img_icon_4);

		day5Text = (TextView) findViewById(R.id.w_day_5);
		hiLow5Text = (TextView) findViewById(R.id.w_hilow_5);
		icon5 = (ImageView) findViewById(R.id.img_icon_5);

		weatherIcon = (ImageView) findViewById(R.id.img_weather);
		tempText = (TextView) findViewById(R.id.w_temp);
		feelsLikeText = (TextView) findViewById(R.id.w_feels_like);
		conditionText = (TextView) findViewById(R.id.w_cond);
		humidityText = (TextView) findViewById(R.id.w_humi);
		pressureText = (TextView) findViewById(R.id.w_pressure);
		cityText = (TextView) findViewById(R.id.w_city);
		lowHighText = (TextView) findViewById(R.id.w_low_high);
		sunriseText = (TextView) findViewById(R.id.w_sunrise);
		sunsetText = (TextView) findViewById(R.id.w_sunset);
		windText = (TextView) findViewById(R.id.w_wind);
		updateDateText = (TextView) findViewById(R.id.w_update_date);
		// Shown before the initial load and closed by showWeather or onDestroy.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();

		areaInput = (EditText) findViewById(R.id.edittext_area);
		searchButton = (Button) findViewById(R.id.search_button);
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Any exception in this handler is swallowed without a message, leaving the screen
				// as it was.
				try {
					// This local shadows the field, so a typed search leaves the field unchanged;
					// only a successful result saves a new city, in showWeather.
					String cityName = areaInput.getText().toString();
					// An empty field shows a toast and starts no query.
					if (cityName.length() > 0 && !TextUtils.isEmpty(cityName)) {
						((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE))
								.hideSoftInputFromWindow(
										areaInput.getWindowToken(), 0);
						// The old dialog is cancelled before the field is pointed at a new one;
						// otherwise it would stay visible with nothing left holding a reference to
						// close it.
						loadWeatherForCity(cityName);
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.cancel();
						}
						progressDialog = new ProgressDialog(WeatherActivity.this);
						progressDialog
								.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						progressDialog.show();
					} else {
						Toast.makeText(getApplicationContext(),
								"Xin vui lòng đin địa điểm", Toast.LENGTH_LONG)
								.show();
					}
				} catch (Exception e) {

				}
			}
		});

		gpsButton = (Button) findViewById(R.id.gps_button);
		gpsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same dialog handling as the search button, but the query goes by GPS position
				// instead of a name.
				loader.enableImageLoading();
				loader.setMode(WeatherQuery.QueryMode.GPS);
				loader.queryByGps(getApplicationContext(),
						WeatherActivity.this);
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				progressDialog = new ProgressDialog(WeatherActivity.this);
				progressDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.show();
			}
		});
		
		settingsStore = new PreferenceStore(this);
		// Read after the listeners are set and before the first load, so the initial query uses
		// the last saved city or "Ha Noi".
		cityName = settingsStore.getString(AppConstants.locationKey, "Ha Noi");
		((Button) findViewById(R.id.buttonBack)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		// The first query runs last in onCreate, after every view and settingsStore exist, since
		// showWeather writes to them.
		loadWeatherForCity(cityName);
	}

	@Override
	protected void onDestroy() {
		// Cancels any showing dialog before the activity goes away and drops the reference.
		dismissProgress();
		progressDialog = null;
		super.onDestroy();
	}

	/**
	 * Callback for query results. A null result only closes the dialog and leaves the views
	 * unchanged. Any exception, such as a null field or icon URL, is printed and stops the filling
	 * at that point, so views set before it keep their new text.
	 */
	@Override
	public final void showWeather(WeatherInfo weatherInfo) {
		dismissProgress();
		try {
			if (weatherInfo != null) {
				// The current icon changes only when a bitmap was loaded, but the drawable shown
				// is picked from iconUrl, not from the bitmap.
				if (weatherInfo.iconBitmap != null) {
					weatherIcon
							.setImageResource(getWeatherIconRes(weatherInfo.iconUrl));
				}
				// Temperature is shown as received with a Celsius suffix; no unit conversion
				// happens here.
				tempText.setText(weatherInfo.temperature + " °C");
                // Feels-like is the integer mean of the current temperature and today's low: 30
                // and 25 give 55 / 2 = 27.
                feelsLikeText.setText(getResources().getString(R.string.like_cur_tem) + ((weatherInfo.temperature + weatherInfo.todayForecast.lowTemp)/2) + " °C");
				conditionText.setText(String.valueOf(weatherInfo.condition));
                humidityText.setText(getResources().getString(R.string.humidity) + weatherInfo.humidity + " %");
                pressureText.setText(getResources().getString(R.string.pressure) + weatherInfo.pressure);
				cityText.setText(weatherInfo.cityName);
				// Copying the returned name into the search field means pressing search again
				// queries that same name.
				areaInput.setText(weatherInfo.cityName);
				if(weatherInfo.cityName != null && weatherInfo.cityName.length() > 0){
					// Saved through StringUtils.removeDiacritics and read back by onCreate as the
					// next launch's city; a null or empty name leaves the saved city unchanged.
					settingsStore.setString(AppConstants.locationKey, StringUtils.removeDiacritics(String.valueOf(weatherInfo.cityName)));
				}
				lowHighText.setText(weatherInfo.todayForecast.highTemp + "/"
						+ weatherInfo.todayForecast.lowTemp + " °C");
				sunriseText.setText(getResources().getString(R.string.sun_rise) + weatherInfo.sunrise);
				sunsetText.setText(getResources().getString(R.string.sun_set) + weatherInfo.sunset);
				// Wind speed is a String shown with an mph suffix; pressure gets no unit.
				windText.setText(getResources().getString(R.string.wind_speed) + weatherInfo.windSpeed
						+ " mph");
				// The update-date view is given the wind-direction label and value.
				updateDateText.setText(getResources().getString(R.string.wind_direc)
						+ weatherInfo.windDirection);

				// WeatherInfo's constructor puts five entries in forecasts, so get(0) to get(4)
				// stay in range; index i fills row i + 1.
				for (int i = 0; i < 5; i++) {
					WeatherInfo.DayForecast dayForecast = weatherInfo.forecasts.get(i);
					if (i == 0) {
						day1Text.setText(String.valueOf(dayForecast.dayName));
						hiLow1Text.setText(String
								.valueOf(dayForecast.highTemp)
								+ "/"
								+ String.valueOf(dayForecast.lowTemp));
						icon1.setImageResource(getWeatherIconRes(dayForecast.iconUrl));
					} else if (i == 1) {
						day2Text.setText(String.valueOf(dayForecast.dayName));
						hiLow2Text.setText(String
								.valueOf(dayForecast.highTemp)
								+ "/"
								+ String.valueOf(dayForecast.lowTemp));
						icon2.setImageResource(getWeatherIconRes(dayForecast.iconUrl));
					} else if (i == 2) {
						day3Text.setText(String.valueOf(dayForecast.dayName));
						hiLow3Text.setText(String
								.valueOf(dayForecast.highTemp)
								+ "/"
								+ String.valueOf(dayForecast.lowTemp));
						icon3.setImageResource(getWeatherIconRes(dayForecast.iconUrl));
					} else if (i == 3) {
						day4Text.setText(String.valueOf(dayForecast.dayName));
						hiLow4Text.setText(String
								.valueOf(dayForecast.highTemp)
								+ "/"
								+ String.valueOf(dayForecast.lowTemp));
						icon4.setImageResource(getWeatherIconRes(dayForecast.iconUrl));
					} else if (i == 4) {
						day5Text.setText(String.valueOf(dayForecast.dayName));
						hiLow5Text.setText(String
								.valueOf(dayForecast.highTemp)
								+ "/"
								+ String.valueOf(dayForecast.lowTemp));
						icon5.setImageResource(getWeatherIconRes(dayForecast.iconUrl));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets name mode and enables image loading before each place query; the result returns through
	 * showWeather.
	 */
	private void loadWeatherForCity(String cityName) {
			loader.enableImageLoading();
			loader.setMode(WeatherQuery.QueryMode.PLACE_NAME);
			loader.queryByPlaceName(getApplicationContext(), cityName, this);
	}

	/**
	 * Does nothing when the dialog is null or already closed.
	 */
	private void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

	/**
	 * Compares the whole URL, ignoring case, against images 1.gif to 45.gif in one fixed folder
	 * and returns a drawable id. A URL not in the list gives R.drawable.na, and a null URL throws
	 * NullPointerException, which showWeather's catch absorbs.
	 */
	public static int getWeatherIconRes(String icon) {
		int iconWeatherResource = R.drawable.ic_7;
		if (icon.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/1.gif")) {
			iconWeatherResource = R.drawable.ic_1;
		} else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/2.gif")) {
			iconWeatherResource = R.drawable.ic_2;
		} else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/3.gif")) {
			iconWeatherResource = R.drawable.ic_3;
		} else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/4.gif")) {
			iconWeatherResource = R.drawable.ic_4;
		} else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/5.gif")) {
			iconWeatherResource = R.drawable.ic_5;
		} else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/6.gif")) {
			iconWeatherResource = R.drawable.ic_6;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/7.gif")) {
			iconWeatherResource = R.drawable.ic_7;
		} else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/8.gif")) {
			iconWeatherResource = R.drawable.ic_8;
		} else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/9.gif")) {
			iconWeatherResource = R.drawable.ic_9;
		} else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/10.gif")) {
			iconWeatherResource = R.drawable.ic_10;
		} else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/11.gif")) {
			// 11.gif reuses ic_10, as 21 reuses ic_20 and 22 reuses ic_23 below.
			iconWeatherResource = R.drawable.ic_10;
		} else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/12.gif")) {
			iconWeatherResource = R.drawable.ic_12;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/13.gif")) {
				iconWeatherResource = R.drawable.ic_13;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/14.gif")) {
				iconWeatherResource = R.drawable.ic_14;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/15.gif")) {
				iconWeatherResource = R.drawable.ic_15;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/16.gif")) {
				iconWeatherResource = R.drawable.ic_16;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/17.gif")) {
				iconWeatherResource = R.drawable.ic_17;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/18.gif")) {
				iconWeatherResource = R.drawable.ic_18;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/19.gif")) {
				iconWeatherResource = R.drawable.ic_19;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/20.gif")) {
				iconWeatherResource = R.drawable.ic_20;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/21.gif")) {
				iconWeatherResource = R.drawable.ic_20;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/22.gif")) {
				iconWeatherResource = R.drawable.ic_23;
		} 
		
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/23.gif")) {
				iconWeatherResource = R.drawable.ic_23;
		} 
		
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/24.gif")) {
				iconWeatherResource = R.drawable.ic_24;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/25.gif")) {
				iconWeatherResource = R.drawable.ic_25;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/26.gif")) {
				iconWeatherResource = R.drawable.ic_26;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/27.gif")) {
				iconWeatherResource = R.drawable.ic_27;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/28.gif")) {
				iconWeatherResource = R.drawable.ic_28;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/29.gif")) {
				iconWeatherResource = R.drawable.ic_29;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/30.gif")) {
				iconWeatherResource = R.drawable.ic_30;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/31.gif")) {
				iconWeatherResource = R.drawable.ic_31;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/32.gif")) {
				iconWeatherResource = R.drawable.ic_32;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/33.gif")) {
				iconWeatherResource = R.drawable.ic_33;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/34.gif")) {
				iconWeatherResource = R.drawable.ic_34;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/35.gif")) {
				// 35.gif reuses ic_8, while 36 and 44 both reuse ic_34.
				iconWeatherResource = R.drawable.ic_8;
		}
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/36.gif")) {
				iconWeatherResource = R.drawable.ic_34;
		}
		
		else if (icon
				.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/37.gif")
				|| icon.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/38.gif")) {
			// 37 and 38 share ic_7; 39 then reuses ic_42 and 43 reuses ic_12.
			iconWeatherResource = R.drawable.ic_7;
		} 
		
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/39.gif")) {
				iconWeatherResource = R.drawable.ic_42;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/40.gif")) {
				iconWeatherResource = R.drawable.ic_40;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/41.gif")) {
				iconWeatherResource = R.drawable.ic_41;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/42.gif")) {
				iconWeatherResource = R.drawable.ic_42;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/43.gif")) {
				iconWeatherResource = R.drawable.ic_12;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/44.gif")) {
				iconWeatherResource = R.drawable.ic_34;
		} 
		else if (icon
					.equalsIgnoreCase("http://l.yimg.com/a/i/us/we/52/45.gif")) {
				iconWeatherResource = R.drawable.ic_45;
		} 
		else {
			// Any URL not listed above ends here.
			iconWeatherResource = R.drawable.na;
		}
		return iconWeatherResource;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	    // Called after super.onBackPressed so the slide pair applies to the closing transition.
	    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
