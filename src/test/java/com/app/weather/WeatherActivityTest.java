/*
 * Tests the weather screen, the weather query, the location finder and the weather line on the
 * month screen. The expected values are not fixed: each test downloads the same feed the app uses
 * (WeatherQuery.feedUrl plus an id) and pulls tag attributes out with a regex, so the checks
 * follow whatever the feed currently returns. Queries finish on another thread and report back
 * through the main looper. waitFor therefore alternates idling the looper with short sleeps, and
 * waitForResult waits until the query's progress dialog is dismissed.
 */
package com.app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.almanac.EventRepository;
import com.app.lichvannien.AppConstants;
import com.app.lichvannien.ui.CalendarMain;
import com.app.lichvannien.ui.LichVanSuHome;
import com.app.utils.DatabaseManager;
import com.app.utils.PreferenceStore;
import com.lich.van.nien.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
	Context context = RuntimeEnvironment.getApplication();
	WeatherActivity activity;

	static void waitFor(Callable<Boolean> done) throws Exception {
		// This allows at most 300 rounds of an idle plus a 20 ms sleep, at least 6 s. The
		// condition is checked once more after the loop, so a timeout fails with "timed out".
		for (int i = 0; i < 300 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", done.call());
	}

	/** Waits until the progress dialog of the running query is dismissed. */
	static void waitForResult() throws Exception {
		// The latest dialog is captured right away, so this must be called just after the action
		// that shows the progress dialog.
		final Dialog dialog = ShadowDialog.getLatestDialog();
		waitFor(() -> !dialog.isShowing());
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Opens the screen with the given saved city and waits for its weather. */
	void open(String savedCity) throws Exception {
		// The saved city is written before the activity is built, so its startup query uses it.
		new PreferenceStore(context).setString(AppConstants.locationKey, savedCity);
		activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
		waitForResult();
	}

	void search(String city) throws Exception {
		((TextView) activity.findViewById(R.id.edittext_area)).setText(city);
		activity.findViewById(R.id.search_button).performClick();
		waitForResult();
	}

	static String feed(String id) throws Exception {
		// try-with-resources closes the stream, and the body is decoded as UTF-8.
		try (InputStream in = new URL(WeatherQuery.feedUrl + id).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** The value of attribute name of the n-th element tag of the feed. */
	static String attr(String feed, String tag, String name, int n) {
		// The \b before the attribute name keeps, for example, "day" from matching the end of a
		// longer attribute name.
		Matcher m = Pattern.compile("<" + tag + " [^>]*?\\b" + name + "=\"([^\"]*)\"").matcher(feed);
		// find runs n + 1 times to reach the n-th match, counting from 0. Each find is asserted,
		// so a missing element fails naming the tag and attribute.
		for (int i = 0; i <= n; i++) {
			assertTrue(tag + " " + name, m.find());
		}
		return m.group(1);
	}

	static String attr(String feed, String tag, String name) {
		return attr(feed, tag, name, 0);
	}

	static int celsius(String fahrenheit) {
		// The feed gives Fahrenheit, and the app's own conversion is reused so the expected and
		// shown values are rounded the same way.
		return WeatherInfo.fahrenheitToCelsius(Integer.parseInt(fahrenheit));
	}

	@Test
	public void savedCityLoadsOnOpen_typedCityShowsItsWeatherAndIsSaved() throws Exception {
		open("Da Nang");
		assertEquals("Da Nang", text(R.id.w_city));

		search("Hải Phòng");
		String feed = feed("1000004");
		// The city is shown and saved without diacritics.
		assertEquals("Hai Phong", text(R.id.w_city));
		assertEquals(celsius(attr(feed, "yweather:condition", "temp")) + " °C", text(R.id.w_temp));
		assertEquals(attr(feed, "yweather:condition", "text"), text(R.id.w_cond));
		// endsWith is used because the view puts a label before the value.
		assertTrue(text(R.id.w_humi).endsWith(attr(feed, "yweather:atmosphere", "humidity") + " %"));
		assertTrue(text(R.id.w_sunrise).endsWith(attr(feed, "yweather:astronomy", "sunrise")));
		int[] days = { R.id.w_day_1, R.id.w_day_2, R.id.w_day_3, R.id.w_day_4, R.id.w_day_5 };
		int[] hiLows = { R.id.w_hilow_1, R.id.w_hilow_2, R.id.w_hilow_3, R.id.w_hilow_4, R.id.w_hilow_5 };
		for (int i = 0; i < 5; i++) {
			assertEquals(attr(feed, "yweather:forecast", "day", i), text(days[i]));
			assertEquals(celsius(attr(feed, "yweather:forecast", "high", i)) + "/"
					+ celsius(attr(feed, "yweather:forecast", "low", i)), text(hiLows[i]));
		}
		assertEquals("Hai Phong", new PreferenceStore(context).getString(AppConstants.locationKey, ""));
	}

	@Test
	public void unknownCityKeepsTheShownWeather() throws Exception {
		open("Hue");
		String temp = text(R.id.w_temp);
		search("Atlantis");
		// An unknown city leaves the shown city, the temperature and the saved preference as they
		// were.
		assertEquals("Hue", text(R.id.w_city));
		assertEquals(temp, text(R.id.w_temp));
		assertEquals("Hue", new PreferenceStore(context).getString(AppConstants.locationKey, ""));
	}

	@Test
	public void emptySearchShowsTheToast() throws Exception {
		open("Ha Noi");
		((TextView) activity.findViewById(R.id.edittext_area)).setText("");
		activity.findViewById(R.id.search_button).performClick();
		// No query runs for empty input, so the toast is checked without waiting.
		assertEquals("Xin vui lòng đin địa điểm", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gpsFixShowsTheNearestCity() throws Exception {
		open("Ha Noi");
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// GPS is enabled before the button is clicked, so the finder can register for GPS updates.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		activity.findViewById(R.id.gps_button).performClick();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(10.3); // near Can Tho, south-west of Ho Chi Minh
		fix.setLongitude(105.6);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(manager).simulateLocation(fix);
		waitForResult();
		// The fix is mapped to the nearest known city.
		assertEquals("Can Tho", text(R.id.w_city));
	}

	@Test
	public void liveFixIsReportedOnceAndCancelsTheTimeout() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// A one-element array so the lambda can count calls.
		final int[] calls = { 0 };
		LocationFinder finder = new LocationFinder();
		assertTrue(finder.requestLocation(context, location -> calls[0]++));
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(manager).simulateLocation(fix);
		// The location update is delivered on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, calls[0]);
		// The 20 s timer that would report a last-known fix a second time no longer runs.
		try {
			// java.util.Timer.schedule throws IllegalStateException once the timer has been
			// cancelled, so a successful schedule means the timeout is still armed.
			finder.timeoutTimer.schedule(new TimerTask() { public void run() {} }, 0);
			fail("the timeout timer is still running");
		} catch (IllegalStateException cancelled) {
		}
	}

	@Test
	public void parseWeatherPutsEachFeedValueInItsField() throws Exception {
		final WeatherInfo[] result = new WeatherInfo[1];
		WeatherQuery.getInstance().queryByPlaceName(context, "Huế", info -> result[0] = info);
		waitFor(() -> result[0] != null);
		WeatherInfo w = result[0];
		String feed = feed("1000006");
		assertEquals("Hue", w.cityName);
		assertEquals("VN", w.countryCode);
		// Most fields keep the feed's raw strings, including its units, while the temperature is
		// converted to Celsius.
		assertEquals("F", w.units);
		assertEquals(attr(feed, "yweather:wind", "speed"), w.windSpeed);
		assertEquals(attr(feed, "yweather:wind", "direction"), w.windDirection);
		assertEquals(attr(feed, "yweather:atmosphere", "humidity"), w.humidity);
		assertEquals(attr(feed, "yweather:atmosphere", "pressure"), w.pressure);
		assertEquals(attr(feed, "yweather:atmosphere", "visibility"), w.visibility);
		assertEquals(attr(feed, "yweather:astronomy", "sunrise"), w.sunrise);
		assertEquals(attr(feed, "yweather:astronomy", "sunset"), w.sunset);
		assertEquals("16.46", w.latitude);
		assertEquals("107.59", w.longitude);
		assertEquals(celsius(attr(feed, "yweather:condition", "temp")), w.temperature);
		assertEquals(attr(feed, "yweather:condition", "text"), w.condition);
		assertEquals("http://l.yimg.com/a/i/us/we/52/" + attr(feed, "yweather:condition", "code") + ".gif", w.iconUrl);
		for (int i = 0; i < 5; i++) {
			// The first five forecast elements map to forecasts 0 to 4 in order.
			WeatherInfo.DayForecast day = w.forecasts.get(i);
			assertEquals(attr(feed, "yweather:forecast", "text", i), day.conditionText);
			assertEquals(Integer.parseInt(attr(feed, "yweather:forecast", "code", i)), day.code);
			assertEquals(attr(feed, "yweather:forecast", "date", i), day.dateText);
			assertNotNull(day.iconUrl);
		}
	}

	@Test
	public void calendarMainWeatherLineShowsTheSavedCity() throws Exception {
		new PreferenceStore(context).setString(AppConstants.locationKey, "Ho Chi Minh");
		// CalendarMain needs the app data and loaded events before it can be set up.
		ReflectionHelpers.setStaticField(LichVanSuHome.class, "appData", DatabaseManager.getInstance(context));
		EventRepository.loadEvents();
		final CalendarMain main = Robolectric.buildActivity(CalendarMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)); // the weather query starts after 1.5 s
		final TextView temp = (TextView) main.findViewById(R.id.tv_weather_temp_main);
		// After the delayed start, the network reply still has to arrive.
		waitFor(() -> temp.getText().length() > 0);
		String feed = feed("1000002");
		assertEquals(celsius(attr(feed, "yweather:condition", "temp")) + "°C", temp.getText().toString());
		assertEquals("Ho Chi Minh", ((TextView) main.findViewById(R.id.tv_weather_location_main)).getText().toString());
		String icon = "http://l.yimg.com/a/i/us/we/52/" + attr(feed, "yweather:condition", "code") + ".gif";
		// The drawable must come from the resource that getWeatherIconRes maps the feed's icon
		// address to.
		assertEquals(WeatherActivity.getWeatherIconRes(icon),
				shadowOf(((ImageView) main.findViewById(R.id.img_weather_main)).getDrawable()).getCreatedFromResId());
	}
}
