/*
 * Thin helpers that read and write single SharedPreferences values. Each setter opens its own
 * editor, stores one key and calls commit, which writes synchronously. Several setters in a row
 * therefore do one disk write each.
 */
package com.ixsavel.radio.data;

import android.content.SharedPreferences;

public class PrefUtils {
	public static void setString(SharedPreferences preferences, String key,
			String value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getString(SharedPreferences preferences, String key) {
		// A missing key reads as the empty string.
		return preferences.getString(key, "");
	}
	
	public static String getStringOrDefault(SharedPreferences preferences, String key){
		// A missing key reads as the string "30" instead of an empty string.
		return preferences.getString(key, "30");
	}

	public static void setInt(SharedPreferences preferences, String key, int value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * defaultValue is returned only when the key is absent.
	 */
	public static int getInt(SharedPreferences preferences, String key,	int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public static void setLong(SharedPreferences preferences, String key,
			long value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static long getLong(SharedPreferences preferences, String key,
			long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}

	public static void setBoolean(SharedPreferences preferences, String key,
			boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBoolean(SharedPreferences preferences,
			String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}
}
