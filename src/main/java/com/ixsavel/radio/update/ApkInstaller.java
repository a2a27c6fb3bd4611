/*
 * install passes the apk file to an ACTION_VIEW intent typed as a package archive; exitApp asks
 * TTApplication to exit the app.
 */
package com.ixsavel.radio.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixsavel.radio.core.TTApplication;

import java.io.File;

/**
 * Hands a downloaded apk to the system installer, and leaves the app for a forced update.
 */
public class ApkInstaller {
	public static void install(File apkFile, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// NEW_TASK allows starting the installer from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void exitApp() {
		((TTApplication) TTApplication.getContext()).exitApp();
	}
}
