package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Replacement for the app's backend, which cannot be had. It answers the paths the app calls,
 * as JSON with a "StatusInfo" object, from in-memory state seeded from data.json beside it: the
 * home content, accounts and sessions, forms and their submissions, content pages, solid-colour PNG
 * pictures (one colour per picture), for any media file a short tone, and the payment plugin's
 * package. Start it alone with StubServer.main, or in-process from the tests.
 */
public final class StubServer {
	/** One request path. */
	public interface Route {
		JSONObject answer(Request request) throws Exception;
	}

	/** A request: its query parameters (any case), raw body and the user its LoginStr maps to. */
	public static final class Request {
		public final Map<String, String> params = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
		public byte[] body;
		public JSONObject user;

		public String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int intParam(String name) {
			try {
				return Integer.parseInt(param(name));
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	public final JSONObject data;
	public final Map<String, JSONObject> sessions = new HashMap<String, JSONObject>();
	public final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final Random random = new Random();
	private HttpServer http;

	public StubServer() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), "UTF-8"));
		JSONArray users = data.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++)
			if (!users.getJSONObject(i).optString("LoginStr").equals(""))
				sessions.put(users.getJSONObject(i).getString("LoginStr"), users.getJSONObject(i));
		CoreRoutes.register(this);
		FormRoutes.register(this);
		ShellRoutes.register(this);
		DetailRoutes.register(this);
		MapShakeRoutes.register(this);
		AccountRoutes.register(this);
		ContentRoutes.register(this);
		ShopItemRoutes.register(this);
		ListRoutes.register(this);
		MyOrdersRoutes.register(this);
		ShopRoutes.register(this);
	}

	/** Answers path (without its extension, any case). */
	public void on(String path, Route route) {
		routes.put(path.toLowerCase(), route);
	}

	public static StubServer start(int port) throws Exception {
		StubServer server = new StubServer();
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server::handle);
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
		System.out.println("stub server on http://127.0.0.1:" + (args.length > 0 ? args[0] : "18080"));
	}

	private synchronized void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getRawPath();
			Request request = new Request();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : (query == null ? "" : query).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					request.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
			request.body = readAll(exchange.getRequestBody());
			request.user = sessions.get(request.param("LoginStr"));
			if (path.startsWith("/img/")) {
				reply(exchange, 200, "image/png", png(path, request.intParam("W"), request.intParam("H")));
				return;
			}
			if (path.startsWith("/media/")) {
				reply(exchange, 200, "audio/wav", DetailRoutes.wav());
				return;
			}
			if (path.startsWith("/umspaysh/")) {
				// the ChinaUMS payment plugin's package, which the pay screen downloads
				reply(exchange, 200, "application/vnd.android.package-archive", new byte[32 * 1024]);
				return;
			}
			if (path.startsWith("/html/")) {
				String page = data.getJSONObject("Pages").optString(path.substring(6).replace(".html", ""), null);
				reply(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", (page == null ? "" : page).getBytes("UTF-8"));
				return;
			}
			int dot = path.lastIndexOf('.');
			Route route = routes.get((dot > 0 ? path.substring(0, dot) : path).toLowerCase());
			if (route == null) {
				reply(exchange, 404, "text/plain", ("no such path " + path).getBytes("UTF-8"));
				return;
			}
			reply(exchange, 200, "application/json; charset=utf-8", route.answer(request).toString().getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				reply(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
			} catch (Exception ignored) {
			}
		}
	}

	private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	/** An answer with its StatusInfo. */
	public static JSONObject status(boolean success, String message) throws Exception {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
	}

	public static JSONObject ok() throws Exception {
		return status(true, "");
	}

	public static JSONObject fail(String message) throws Exception {
		return status(false, message);
	}

	/** A copy of object with a successful StatusInfo added. */
	public static JSONObject okWith(JSONObject object) throws Exception {
		return new JSONObject(object.toString()).put("StatusInfo", ok().getJSONObject("StatusInfo"));
	}

	/** A new random login string, mapped to user. */
	public String newSession(JSONObject user) throws Exception {
		String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
		user.put("LoginStr", token);
		sessions.put(token, user);
		return token;
	}

	public int nextId(String counter) throws Exception {
		JSONObject ids = data.getJSONObject("NextIds");
		int id = ids.getInt(counter);
		ids.put(counter, id + 1);
		return id;
	}

	public String randomDigits(int n) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < n; i++)
			digits.append(random.nextInt(10));
		return digits.toString();
	}

	/**
	 * A one-colour picture for path: the colour comes from the name (a "WxH" folder in the path
	 * only picks the size), the size from W/H, else the folder, else 64x64.
	 */
	static byte[] png(String path, int w, int h) throws Exception {
		String name = path.replaceAll("/\\d+x\\d+/", "/");
		java.util.regex.Matcher size = java.util.regex.Pattern.compile("/(\\d+)x(\\d+)/").matcher(path);
		if (w <= 0 && h <= 0 && size.find()) {
			w = Integer.parseInt(size.group(1));
			h = Integer.parseInt(size.group(2));
		}
		w = w > 0 ? w : (h > 0 ? h : 64);
		h = h > 0 ? h : w;
		int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f);
		byte[] raw = new byte[(w * 3 + 1) * h];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int at = y * (w * 3 + 1) + 1 + x * 3;
				raw[at] = (byte) (rgb >> 16);
				raw[at + 1] = (byte) (rgb >> 8);
				raw[at + 2] = (byte) rgb;
			}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished())
			packed.write(buffer, 0, deflater.deflate(buffer));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 137, 80, 78, 71, 13, 10, 26, 10 });
		chunk(out, "IHDR", new byte[] { (byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w, (byte) (h >> 24),
				(byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", packed.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws Exception {
		int n = body.length;
		out.write(new byte[] { (byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n });
		byte[] all = (type + new String(body, "ISO-8859-1")).getBytes("ISO-8859-1");
		out.write(all);
		CRC32 crc = new CRC32();
		crc.update(all);
		long c = crc.getValue();
		out.write(new byte[] { (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c });
	}
}
