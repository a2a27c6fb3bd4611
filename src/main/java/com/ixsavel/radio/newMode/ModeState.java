/*
 * Holds an index and a count along with a reference to NewModeActivity.
 */
package com.ixsavel.radio.newMode;

class ModeState {
	final NewModeActivity activity;

	ModeState(NewModeActivity activity) {
		super();
		this.activity = activity;
	}

	int index;
	int count;
}
