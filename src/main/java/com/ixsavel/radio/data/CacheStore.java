/*
 * Keeps server responses as UTF-8 files under a "responses" directory in the app cache, one file
 * per url and page. Callers ask isFresh, then read, and write after a new fetch. Read and write
 * errors never reach the caller: read gives null and write only logs.
 */
package com.ixsavel.radio.data;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Responses kept as files in the cache directory, one per url and page.
 */
public class CacheStore {
	private final File dir;

	public CacheStore(Context context) {
		// The directory is only made on the first write. Until then isFresh is false and read
		// returns null.
		dir = new File(context.getCacheDir(), "responses");
	}

	private File file(String url, String page) {
		// The name is the url's hashCode in hex, an underscore and the page, so hash 1a2b with
		// page "2" gives "1a2b_2".
		return new File(dir, Integer.toHexString(url.hashCode()) + "_" + page);
	}

	/**
	 * True when an entry exists and was written at most maxAgeSeconds ago.
	 */
	public boolean isFresh(String url, String page, int maxAgeSeconds) {
		File f = file(url, page);
		// The long multiplier keeps large ages from overflowing int: 3600 seconds gives 3,600,000
		// ms.
		return f.exists() && System.currentTimeMillis() - f.lastModified() <= maxAgeSeconds * 1000L;
	}

	public String read(String url, String page) {
		try {
			return new String(Files.readAllBytes(file(url, page).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// A missing entry and an unreadable one both give null.
			return null;
		}
	}

	public void write(String url, String page, String response) {
		try {
			dir.mkdirs();
			Files.write(file(url, page).toPath(), response.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// A failed write is only logged, so the caller goes on as if it had been written.
			DebugLog.logWarning("cache write failed: " + e);
		}
	}
}
