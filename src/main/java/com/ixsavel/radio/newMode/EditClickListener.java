/*
 * Click handler for the radio panel's back icon that hides the activity's open panels.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final NewModeHandler handler;
    EditClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }
	@Override
	public void onClick(View v) {
		handler.activity.hidePanels();
	}
}
