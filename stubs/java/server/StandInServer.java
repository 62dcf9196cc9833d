// Stand-in for the weather feed (Yahoo-weather-like RSS read by WeatherQuery), the city lookup
// (WoeidFinder) and the image host of the day backgrounds (AppData/lvs/<name>.jpg): one small
// HTTP server on 127.0.0.1. Its answers are computed from its own table of Vietnamese cities.
// Point the app at it with:
//   WeatherQuery.feedUrl = StandInServer.address() + "forecastrss?w=";
//   WoeidFinder.lookupUrl = StandInServer.address() + "places";
//   CalendarHelper.imageBaseUrl = StandInServer.address();
//   ImageLoader.iconHost = StandInServer.address();   (the weather icons)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StandInServer {
	/** id, name, latitude, longitude */
	static final Object[][] CITIES = {
		{ "1000001", "Ha Noi", 21.03, 105.85 },
		{ "1000002", "Ho Chi Minh", 10.82, 106.63 },
		{ "1000003", "Da Nang", 16.05, 108.20 },
		{ "1000004", "Hai Phong", 20.86, 106.68 },
		{ "1000005", "Can Tho", 10.03, 105.78 },
		{ "1000006", "Hue", 16.46, 107.59 },
	};
	static final int[] CODES = { 32, 30, 28, 11, 4 };
	static final String[] TEXTS = { "Sunny", "Partly Cloudy", "Mostly Cloudy", "Showers", "Thunderstorms" };
	static final TimeZone ZONE = TimeZone.getTimeZone("GMT+07:00");

	private static HttpServer server;

	/** Starts the server on a free loopback port, or returns the port of the one already running. */
	public static synchronized int start() {
		return start(0);
	}

	static synchronized int start(int port) {
		if (server == null) {
			try {
				server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			} catch (IOException e) {
				throw new IllegalStateException("stand-in server cannot start", e);
			}
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					answer(exchange);
				}
			});
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stand-in-server");
				t.setDaemon(true);
				return t;
			}));
			// the dispatcher thread takes its daemon flag from the thread that starts it
			Thread starter = new Thread(server::start);
			starter.setDaemon(true);
			starter.start();
			try {
				starter.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return server.getAddress().getPort();
	}

	public static String address() {
		return "http://127.0.0.1:" + start() + "/";
	}

	/** Runs the server alone until stopped; an optional argument fixes the port. */
	public static void main(String[] args) throws InterruptedException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Stand-in server at " + address());
		Thread.currentThread().join();
	}

	static void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		int status = 200;
		String type = "text/plain; charset=UTF-8";
		byte[] body;
		if (path.equals("/places")) {
			Object[] city = query.containsKey("q") ? findByName(query.get("q"))
					: nearest(Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lon")));
			body = (city == null ? "" : (String) city[0]).getBytes("UTF-8");
		} else if (path.equals("/forecastrss")) {
			type = "text/xml; charset=UTF-8";
			// Only w is read: Yahoo's feed also took u=c for Celsius, but this one ignores u and
			// always answers in Fahrenheit, miles and inches.
			body = feed(findById(query.get("w")), Calendar.getInstance(ZONE)).getBytes("UTF-8");
		} else if (path.startsWith("/AppData/lvs/") && path.endsWith(".jpg")) {
			type = "image/jpeg";
			body = image(path.substring(13, path.length() - 4));
		} else if (path.startsWith("/a/i/us/we/52/") && path.endsWith(".gif")) {
			type = "image/jpeg"; // the weather icons, as plain images
			// Yahoo's icon host sent a GIF drawing of the condition for each code, but here any
			// name under this path, code or not, gives a one-colour JPEG.
			body = image(path.substring(14, path.length() - 4));
		} else {
			status = 404;
			body = "not found".getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream os = exchange.getResponseBody();
		os.write(body);
		os.close();
	}

	static Map<String, String> parseQuery(String raw) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return map;
	}

	/** Lower case, without diacritics and spaces: "Hà Nội" and "hanoi" are the same. */
	static String plain(String name) {
		String s = Normalizer.normalize(name, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		return s.replace('\u0111', 'd').replace('\u0110', 'D').replaceAll("\\s+", "").toLowerCase(Locale.US);
	}

	static Object[] findByName(String name) {
		for (Object[] city : CITIES) {
			if (plain((String) city[1]).equals(plain(name))) {
				return city;
			}
		}
		return null;
	}

	static Object[] findById(String id) {
		for (Object[] city : CITIES) {
			if (city[0].equals(id)) {
				return city;
			}
		}
		return null;
	}

	static Object[] nearest(double lat, double lon) {
		Object[] best = null;
		double bestDistance = Double.MAX_VALUE;
		for (Object[] city : CITIES) {
			double dLat = (Double) city[2] - lat;
			double dLon = ((Double) city[3] - lon) * Math.cos(Math.toRadians(lat));
			double distance = dLat * dLat + dLon * dLon;
			if (distance < bestDistance) {
				bestDistance = distance;
				best = city;
			}
		}
		return best;
	}

	/** Mean temperature in Celsius: warmer to the south, a seasonal swing growing to the north. */
	static double meanCelsius(double lat, int dayOfYear) {
		double season = Math.cos(2 * Math.PI * (dayOfYear - 196) / 365.0);
		return 31 - 0.4 * (lat - 10) + (lat - 8) * 0.45 * season;
	}

	static int fahrenheit(double celsius) {
		return (int) Math.round(celsius * 9 / 5 + 32);
	}

	/** Sunrise (sign -1) or sunset (+1) in local time (UTC+7), "6:25 am". */
	static String sunTime(double lat, double lon, int dayOfYear, int sign) {
		double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365.0);
		double hourAngle = Math.toDegrees(Math.acos(-Math.tan(Math.toRadians(lat)) * Math.tan(declination)));
		double noon = 12 + (105 - lon) / 15;
		int minutes = (int) Math.round((noon + sign * hourAngle / 15) * 60);
		int h = minutes / 60, m = minutes % 60;
		return (h % 12 == 0 ? 12 : h % 12) + ":" + (m < 10 ? "0" : "") + m + (h < 12 ? " am" : " pm");
	}

	static String feed(Object[] city, Calendar now) {
		if (city == null) {
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
					+ "<title>Yahoo! Weather - Error</title><description>City not found</description>"
					+ "<item><title>City not found</title></item></channel></rss>\n";
		}
		String name = (String) city[1];
		double lat = (Double) city[2], lon = (Double) city[3];
		int seed = Integer.parseInt((String) city[0]) % 100;
		int doy = now.get(Calendar.DAY_OF_YEAR);
		double mean = meanCelsius(lat, doy);
		int humidity = 65 + (int) Math.round(Math.abs(mean - 27) * 3 + seed * 2) % 30;
		int sky = Math.min(4, (humidity - 60) / 8);
		SimpleDateFormat stamp = new SimpleDateFormat("EEE, d MMM yyyy h:mm a 'ICT'", Locale.US);
		stamp.setTimeZone(ZONE);
		String date = stamp.format(now.getTime());
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		sb.append("<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\""
				+ " xmlns:geo=\"http://www.w3.org/2003/01/geo/wgs84_pos#\">\n<channel>\n");
		sb.append("<title>Yahoo! Weather - ").append(name).append(", VN</title>\n");
		sb.append("<description>Yahoo! Weather for ").append(name).append(", VN</description>\n");
		sb.append("<language>en-us</language>\n<lastBuildDate>").append(date).append("</lastBuildDate>\n");
		sb.append("<yweather:location city=\"").append(name).append("\" region=\"\" country=\"VN\"/>\n");
		sb.append("<yweather:units temperature=\"F\" distance=\"mi\" pressure=\"in\" speed=\"mph\"/>\n");
		sb.append("<yweather:wind chill=\"").append(fahrenheit(mean)).append("\" direction=\"")
				.append((seed * 40 + doy) % 360).append("\" speed=\"").append(3 + (seed + doy) % 9).append("\"/>\n");
		sb.append("<yweather:atmosphere humidity=\"").append(humidity).append("\" visibility=\"")
				.append(10 - sky).append("\" pressure=\"").append(String.format(Locale.US, "%.2f", 29.95 - sky * 0.05))
				.append("\" rising=\"0\"/>\n");
		sb.append("<yweather:astronomy sunrise=\"").append(sunTime(lat, lon, doy, -1)).append("\" sunset=\"")
				.append(sunTime(lat, lon, doy, 1)).append("\"/>\n");
		sb.append("<item>\n<title>Conditions for ").append(name).append(", VN at ").append(date).append("</title>\n");
		sb.append("<geo:lat>").append(lat).append("</geo:lat>\n<geo:long>").append(lon).append("</geo:long>\n");
		sb.append("<pubDate>").append(date).append("</pubDate>\n");
		sb.append("<yweather:condition text=\"").append(TEXTS[sky]).append("\" code=\"").append(CODES[sky])
				.append("\" temp=\"").append(fahrenheit(mean)).append("\" date=\"").append(date).append("\"/>\n");
		SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.US);
		SimpleDateFormat dayDate = new SimpleDateFormat("d MMM yyyy", Locale.US);
		dayName.setTimeZone(ZONE);
		dayDate.setTimeZone(ZONE);
		Calendar day = (Calendar) now.clone();
		for (int i = 0; i < 5; i++) {
			double dayMean = meanCelsius(lat, day.get(Calendar.DAY_OF_YEAR)) + ((seed + i * 3) % 5 - 2) * 0.8;
			int daySky = (sky + i * (seed % 3)) % 5;
			sb.append("<yweather:forecast day=\"").append(dayName.format(day.getTime())).append("\" date=\"")
					.append(dayDate.format(day.getTime())).append("\" low=\"").append(fahrenheit(dayMean - 4))
					.append("\" high=\"").append(fahrenheit(dayMean + 4)).append("\" text=\"").append(TEXTS[daySky])
					.append("\" code=\"").append(CODES[daySky]).append("\"/>\n");
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		sb.append("</item>\n</channel>\n</rss>\n");
		return sb.toString();
	}

	/** A 320x240 JPEG of one colour taken from the name. */
	static byte[] image(String name) throws IOException {
		BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "jpg", out);
		return out.toByteArray();
	}
}
