/*
 * Closes every list panel of the handler's activity when its view is tapped.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class AlbumBackClickListener implements View.OnClickListener {
    final NewModeHandler handler;

    AlbumBackClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }

	@Override
	public void onClick(View v) {
		handler.activity.hidePanels();
	}
}
