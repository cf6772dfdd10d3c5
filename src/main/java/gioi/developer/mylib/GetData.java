/*
 * Fetches a URL with a blocking GET and parses the whole response body as one JSON object.
 */
package gioi.developer.mylib;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class GetData {

	public static JSONObject getData(String url) {
		// 10000 ms gives 10 s for connecting and 10 s for each read.
		return getData(url, 10000);
	}

	// HTTP GET, the body as JSON; null on any failure
	public static JSONObject getData(String url, int timeout) {
		HttpURLConnection mConnection = null;
		try {
			mConnection = (HttpURLConnection) new URL(url).openConnection();
			mConnection.setConnectTimeout(timeout);
			mConnection.setReadTimeout(timeout);
			// This blocks; on Android's main thread the network call throws, which lands in the
			// catch and returns null.
			InputStream in = mConnection.getInputStream();
			// The \A anchor never matches again, so next() returns the whole stream as one token;
			// an empty body throws NoSuchElementException and the method returns null.
			String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
			return new JSONObject(body);
		} catch (Exception e) {
			System.err.println("GetData " + url + " e = " + e.toString());
			return null;
		} finally {
			// Runs on success and on failure, after the return value has been computed.
			if (mConnection != null)
				mConnection.disconnect();
		}
	}
}
