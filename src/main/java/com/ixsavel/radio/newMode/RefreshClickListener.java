/*
 * Click handler for the history panel's back icon that asks the activity to close its topmost
 * panel.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final NewModeHandler handler;
    RefreshClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }
	@Override
	public void onClick(View v) {
		handler.activity.closeTopPanel();
	}
}
