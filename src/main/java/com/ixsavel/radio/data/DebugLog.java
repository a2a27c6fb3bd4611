/*
 * Logs at every level under one shared tag, formatting the message only when arguments are given.
 */
package com.ixsavel.radio.data;

import android.util.Log;

/**
 * The app's log lines, under one tag. Messages with arguments are formatted with String.format.
 */
public class DebugLog {
	private static final String TAG = "TTFM";

	private static String format(String msg, Object... args) {
		// Without arguments the text skips String.format, so a literal "%" is logged as is; with
		// arguments, a pattern that does not match them throws.
		return args == null || args.length == 0 ? msg : String.format(msg, args);
	}

	public static void logVerbose(String msg, Object... args) {
		Log.v(TAG, format(msg, args));
	}

	public static void debug(String msg, Object... args) {
		Log.d(TAG, format(msg, args));
	}

	public static void logInfo(String msg, Object... args) {
		Log.i(TAG, format(msg, args));
	}

	public static void logWarning(String msg, Object... args) {
		Log.w(TAG, format(msg, args));
	}

	public static void logError(String msg, Object... args) {
		Log.e(TAG, format(msg, args));
	}
}
