/*
 * Page-level cache of raw API replies, keyed by URL and page, with storage delegated to
 * CacheStore.
 */
package com.ixsavel.radio.data;

import android.content.Context;

public class ResponseCache {
	private CacheStore cache;

	public ResponseCache(Context context) {
		this.cache = new CacheStore(context);
	}

	public boolean isCached(String url, String page) {
		// An entry counts as cached only while CacheStore judges it fresh against the fixed limit
		// of 300.
		return cache.isFresh(url, page, 300);
	}

	public String getCached(String url, String page) {
		return cache.read(url, page);
	}

	public void putCached(String url, String page, String response) {
		cache.write(url, page, response);
	}
}
