/*
 * Static pass-throughs to Android's Log at info, warning and error level, each under the caller's
 * own tag.
 */
package com.evlarex;

import android.util.Log;

/**
 * PlayerEngine's log lines.
 */
public class LogProc {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
