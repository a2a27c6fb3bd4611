/*
 * Click handler for the tag panel's back icon; it hides the activity's open panels.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
    final NewModeHandler handler;
    DoneClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }
	@Override
	public void onClick(View v) {
		handler.activity.hidePanels();
	}
}
