/*
 * Click handler attached to the play list panel's hidden back icon; it closes the activity's
 * topmost panel.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final NewModeHandler handler;
    RetryClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }
	@Override
	public void onClick(View v) {
		handler.activity.closeTopPanel();
	}
}
