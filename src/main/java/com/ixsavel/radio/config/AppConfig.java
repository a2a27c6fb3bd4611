/*
 * Keeps one shared instance; init asks CacheFiles for the cache directory and keeps nothing, so
 * calling it again only repeats that request.
 */
package com.ixsavel.radio.config;

import android.content.Context;

import com.ixsavel.radio.data.CacheFiles;

/**
 * Set up once by TTApplication: makes the cache directory that the image loader and the settings
 * screen use.
 */
public class AppConfig {
	private static final AppConfig instance = new AppConfig();

	public static AppConfig getInstance() {
		return instance;
	}

	public void init(Context context) {
		CacheFiles.getCacheDir(context);
	}
}
