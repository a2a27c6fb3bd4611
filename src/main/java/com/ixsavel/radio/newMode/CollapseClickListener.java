/*
 * Click handler for the play list panel's edit icon that asks the activity to refresh its program
 * list.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class CollapseClickListener implements View.OnClickListener {
    final NewModeHandler handler;
    CollapseClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }
	@Override
	public void onClick(View v) {
		handler.activity.refreshProgramList();
	}
}
