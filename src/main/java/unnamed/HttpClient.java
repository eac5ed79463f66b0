/*
 * Talks to the server over HttpURLConnection. request parses a GET answer as JSON, with an
 * optional in-memory cache keyed by url. download and downloadBitmap fetch addresses built by
 * ApiClient.getImageUrl, and post and upload send a file or a multipart body. GETs go through
 * read, which rejects any status but 200, and every method disconnects its connection in a finally
 * block.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

/** HTTP requests to the server. Answers are JSON objects. */
public final class HttpClient {
	/**
	 * Shared across threads, so every access locks it. Each url maps to {fetch time in ms, answer
	 * text}; entries are only put or overwritten, never removed.
	 */
	private static final HashMap cache = new HashMap();

	/**
	 * GETs url and parses the answer. With useCache, an answer younger than cacheTime seconds is
	 * served again without a request.
	 */
	public static JSONObject request(Context context, String url, int cacheTime, boolean useCache, boolean fresh)
			throws Exception {
		if (useCache && cacheTime > 0) {
			synchronized (cache) {
				Object[] hit = (Object[]) cache.get(url);
				// Example: with cacheTime 30 and an entry stored 20 000 ms ago, 20 000 < 30 000,
				// so the text is parsed again without a request. Because the text is kept rather
				// than a JSONObject, each caller gets its own object.
				if (hit != null && System.currentTimeMillis() - (Long) hit[0] < cacheTime * 1000L)
					return new JSONObject((String) hit[1]);
			}
		}
		String text = new String(read(url), "UTF-8");
		JSONObject answer = new JSONObject(text);
		// Parsing happens first, so text that is not JSON throws before it is cached. The answer
		// is stored whenever cacheTime is positive, even when useCache is false, so a forced fetch
		// still refreshes the entry for later callers.
		if (cacheTime > 0) {
			synchronized (cache) {
				cache.put(url, new Object[] { System.currentTimeMillis(), text });
			}
		}
		return answer;
	}

	public static void download(Context context, String url, OutputStream out) throws Exception {
		out.write(read(ApiClient.getImageUrl(context, url, 0, 0)));
	}

	public static Bitmap downloadBitmap(Context context, String url) throws Exception {
		byte[] data = read(ApiClient.getImageUrl(context, url, 0, 0));
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** POSTs file as the body; the server answers JSON. */
	public static JSONObject post(Context context, String url, File file) throws Exception {
		// The file name is appended after &, so url must already carry a query string.
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "&FileName=" + URLEncoder.encode(file.getName()))
				.openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/octet-stream");
		try {
			OutputStream out = connection.getOutputStream();
			FileInputStream in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			out.close();
			return new JSONObject(new String(readAll(connection.getInputStream()), "UTF-8"));
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * POSTs files as multipart form data to url, params as its query. photo's progress follows the
	 * bytes sent, and adapter is told of it through handler. A refusal of the server throws.
	 */
	public static JSONObject upload(Context context, String url, String params, UploadFile[] files, Handler handler,
			final BaseAdapter adapter, AlbumPhoto photo) throws Exception {
		// The whole body is built in memory first, so its exact length is known for fixed-length
		// streaming.
		String boundary = "----upload" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (int i = 0; i < files.length; i++) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + files[i].name + "\"; filename=\""
					+ files[i].fileName + "\"\r\nContent-Type: " + files[i].mime + "\r\n\r\n").getBytes("UTF-8"));
			body.write(files[i].data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setFixedLengthStreamingMode(data.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		try {
			OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < data.length;) {
				int n = Math.min(8192, data.length - sent);
				out.write(data, sent, n);
				sent += n;
				// At most 99, which is reached once every byte is sent. Example: 16 384 of 20 000
				// bytes gives 16 384 * 99 / 20 000 = 81. The long multiply keeps sent * 99 from
				// overflowing int.
				photo.progress = (int) (sent * 99L / data.length);
				// One Runnable is posted per 8 KB chunk, so the adapter redraws on the handler's
				// thread after each chunk.
				handler.post(new Runnable() {
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}
			out.close();
			JSONObject answer = new JSONObject(new String(readAll(connection.getInputStream()), "UTF-8"));
			ApiResponse status = new ApiResponse(answer.optJSONObject("StatusInfo"));
			if (!status.success)
				throw new Exception(status.message);
			return answer;
		} finally {
			connection.disconnect();
		}
	}

	static byte[] read(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			// Any other status, including other 2xx codes, throws with the code and url in the
			// message.
			if (connection.getResponseCode() != 200)
				throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
			return readAll(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		return out.toByteArray();
	}
}
