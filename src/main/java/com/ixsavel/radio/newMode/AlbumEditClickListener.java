/*
 * Redraws the deepest open list and the play list of the handler's activity when its view is
 * tapped.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class AlbumEditClickListener implements View.OnClickListener {
    final NewModeHandler handler;

    AlbumEditClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }

	@Override
	public void onClick(View v) {
		handler.activity.refreshProgramList();
	}
}
