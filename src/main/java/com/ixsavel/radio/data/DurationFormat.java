/*
 * Holds the location broadcast's action and a helper that strips a leading clock time or time
 * range from a station name.
 */
package com.ixsavel.radio.data;

/**
 * Station names may start with their air time ("06:00-09:00 News"); the lists show them without it.
 */
public class DurationFormat {
	/**
	 * The broadcast LocationReceiver sends once a location result has arrived.
	 */
	public static final String nativeAreaAction = "com.ixsavel.radio.action.NATIVE_AREA";

	public static String stripTimePrefix(String name) {
		// Takes one or two hour digits, optional seconds and an optional range, so "7:30 Talk"
		// gives "Talk". A name without a leading time is returned unchanged.
		return name.replaceFirst("^\\d{1,2}:\\d{2}(:\\d{2})?(\\s*-\\s*\\d{1,2}:\\d{2}(:\\d{2})?)?\\s*", "");
	}
}
