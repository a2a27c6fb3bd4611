/*
 * Formats seconds and milliseconds as clock text and reads the device's current hour and minute.
 */
package com.ixsavel.radio.data;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clock texts: play positions and durations as HH:mm:ss, like the schedule's start and end times.
 */
public class TimeUtil {
	/**
	 * A duration in seconds as HH:mm:ss, for example 75 gives "00:01:15".
	 */
	public static String ensureSeconds(int seconds) {
		// Hours are not wrapped at 24: 90000 seconds gives "25:00:00".
		return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	/**
	 * A play position in milliseconds as HH:mm:ss.
	 */
	public static String formatDuration(int millis) {
		// Integer division drops the remainder: 1999 ms gives "00:00:01".
		return ensureSeconds(millis / 1000);
	}

	public static String currentHourMinute() {
		// Uses the device's default time zone.
		return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
	}
}
