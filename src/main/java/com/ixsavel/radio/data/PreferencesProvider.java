/*
 * Lazily opens the app's shared preferences file in private mode (0) and returns that same object
 * on later calls.
 */
package com.ixsavel.radio.data;

import android.content.SharedPreferences;

import com.ixsavel.radio.core.TTApplication;

public class PreferencesProvider {
	private static SharedPreferences preferences = null;
	private static SharedPreferences secondaryPreferences = null;

	public static SharedPreferences getPreferences() {
		if (preferences == null) {
			preferences = TTApplication.getContext()
					.getSharedPreferences("tt_prefer", 0);
		}
		return preferences;
	}
}
