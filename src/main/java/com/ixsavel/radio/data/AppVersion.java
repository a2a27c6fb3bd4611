/*
 * Reads the app's version name through the application context's package manager.
 */
package com.ixsavel.radio.data;

import android.content.pm.PackageManager;

import com.ixsavel.radio.core.TTApplication;

public class AppVersion {
	/**
	 * The manifest's versionName, "" when it can't be read.
	 */
	public static String getVersionName() {
		try {
			// A missing package and a null versionName both end as an empty string, so callers
			// never get null.
			String name = TTApplication.getContext().getPackageManager()
					.getPackageInfo(TTApplication.getContext().getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
