// Stand-in for afinal's HTTP client, which ApiClient calls (the library cannot be had here).
package net.tsz.afinal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import net.tsz.afinal.http.AjaxParams;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Stand-in for the HTTP library ApiClient calls (the library can't be had here): GET getSync(url),
 * form POST postSync(url, params) and the query builder getUrlWithQueryString(url, params), over
 * HttpURLConnection. A request that gets no answer throws IllegalStateException with the
 * IOException as its cause.
 */
public class FinalHttp {
	private SSLSocketFactory sslSocketFactory;

	/**
	 * Only this factory's hostname verifier is used here, while the real library registers the
	 * factory itself for the https scheme, so its certificate trust applies there but not in this
	 * stub.
	 */
	public void configSSLSocketFactory(SSLSocketFactory factory) {
		sslSocketFactory = factory;
	}

	public Object getSync(String url) {
		return request(url, null);
	}

	public Object postSync(String url, AjaxParams params) {
		return request(url, params.toString());
	}

	public static String getUrlWithQueryString(String url, AjaxParams params) {
		String query = params.toString();
		return query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
	}

	private String request(String url, String form) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			if (conn instanceof HttpsURLConnection && sslSocketFactory != null) {
				((HttpsURLConnection) conn).setHostnameVerifier(sslSocketFactory.getHostnameVerifier());
			}
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			if (form != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				try (OutputStream out = conn.getOutputStream()) {
					out.write(form.getBytes(StandardCharsets.UTF_8));
				}
			}
			int code = conn.getResponseCode();
			try (InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; in != null && (n = in.read(buf)) > 0; ) {
					body.write(buf, 0, n);
				}
				return body.toString("UTF-8");
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			throw new IllegalStateException("request failed: " + url, e);
		}
	}
}
