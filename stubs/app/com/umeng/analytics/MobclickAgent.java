// Stand-in for the analytics service's agent (not rebuilt here).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's agent (not rebuilt here): each call is a log line.
 */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "updateOnlineConfig");
	}

	public static void openActivityDurationTrack(boolean track) {
		Log.i(TAG, "openActivityDurationTrack " + track);
	}

	/**
	 * The real agent saves unsent statistics here; this only logs.
	 */
	public static void onKillProcess(Context context) {
		Log.i(TAG, "onKillProcess");
	}

}
