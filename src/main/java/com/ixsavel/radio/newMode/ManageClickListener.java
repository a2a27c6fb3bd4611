/*
 * Click handler for the program panel's back icon; it only hides the activity's open panels.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class ManageClickListener implements View.OnClickListener {
    final NewModeHandler handler;
    ManageClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }
	@Override
	public void onClick(View v) {
		handler.activity.hidePanels();
	}
}
