package com.telnonor.spider.net;

import com.frame.app.AppStart;
import com.telnonor.spider.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Blocking calls to the older servers, and the lists the screens keep for the whole run once
 * they have fetched them (as JSON text).
 */
public class Utility {

	/** Food categories. */
	public static String e1TitleTypes;
	/** Recreation categories. */
	public static String f1TitleTypes;
	/** Jewellery categories. */
	public static String i1TitleTypes;
	public static String carBrands;

	private static final int TIMEOUT = 20 * 1000;

	/**
	 * Sends the parameters form-encoded ("GET": in the query) and returns the answer's text. Runs
	 * on the calling thread, so never on the main one.
	 *
	 * @param type the kind of call; every caller asks for 1, a form call
	 * @throws ResearchException when the server can't be reached or answers other than 200; its
	 *         status code is the id of the string that the callers show
	 */
	public static String openUrl(String url, String method, ResearchParameters params, int type)
			throws ResearchException {
		String query = encode(params);
		boolean get = "GET".equalsIgnoreCase(method);
		if (get && query.length() > 0) {
			url = url + (url.contains("?") ? "&" : "?") + query;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(AppStart.backendUrl(url)).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod(get ? "GET" : method.toUpperCase());
			if (!get) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(query.getBytes("UTF-8"));
				out.close();
			}
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new ResearchException("HTTP " + status + " " + connection.getURL(), R.string.network_error);
			}
			return read(connection.getInputStream());
		} catch (IOException e) {
			throw new ResearchException(e.toString(), e, R.string.timeout);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static String encode(ResearchParameters params) {
		StringBuilder query = new StringBuilder();
		if (params == null) {
			return "";
		}
		try {
			for (int i = 0; i < params.size(); i++) {
				if (i > 0) {
					query.append('&');
				}
				String value = params.getValue(i);
				query.append(URLEncoder.encode(params.getKey(i), "UTF-8")).append('=')
						.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return query.toString();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
