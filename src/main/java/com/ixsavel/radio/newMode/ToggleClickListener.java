/*
 * Click handler for the tag panel's edit icon; it asks the activity to refresh its program list.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final NewModeHandler handler;
    ToggleClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }
	@Override
	public void onClick(View v) {
		handler.activity.refreshProgramList();
	}
}
