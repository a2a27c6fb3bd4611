/*
 * Holds two flags for PlayerEngine. One says whether the current url is a live stream and is set
 * from the url; the other is a pre-intercept mark that the caller sets and clears itself.
 */
package com.evlarex;

/**
 * Decides whether a pause is intercepted. A live stream can't be paused and resumed where it was:
 * PlayerEngine stops it instead and marks pre-intercept, so the next start opens the stream again.
 */
public class intercept {
	private boolean m_isIntercept = false;
	private boolean m_isPreIntercept = false;

	/**
	 * Live stream urls are intercepted, on-demand audio is not.
	 */
	public void setinterfromurl(String url) {
		// A null url, or one without the text "live" anywhere in it, clears the flag.
		m_isIntercept = url != null && url.contains("live");
	}

	public boolean isIntercept() {
		return m_isIntercept;
	}

	public boolean is_Pre_Intercept() {
		return m_isPreIntercept;
	}

	public void set_Pre_Inter(boolean pre) {
		m_isPreIntercept = pre;
	}
}
