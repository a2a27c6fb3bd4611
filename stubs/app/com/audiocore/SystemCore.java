// Stand-in for the native audio core's system context.
package com.audiocore;

/**
 * Stand-in for the native audio core's system context (the native library can't be had here):
 * it only records the user agent that PlayerEngine opens it with.
 */
public class SystemCore {
	private String userAgent;

	public int ContextCreate(String userAgent) {
		this.userAgent = userAgent == null ? "" : userAgent;
		return 0;
	}

	public void ContextDone() {
		userAgent = null;
	}
}
