// Stand-in for afinal's HTTP request parameter map.
package net.tsz.afinal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the HTTP library's request parameter map (the library can't be had here): the
 * parameters ApiClient hands over, form-encoded.
 */
public class AjaxParams {
	private final Map<String, String> params = new TreeMap<String, String>();

	public AjaxParams(Map<String, String> params) {
		if (params != null) {
			this.params.putAll(params);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) sb.append('&');
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
