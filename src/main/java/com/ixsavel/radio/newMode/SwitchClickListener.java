/*
 * Click on the switch view reloads the program list of the handler's activity.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {
    final NewModeHandler handler;

    SwitchClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }

	@Override
	public void onClick(View v) {
		handler.activity.refreshProgramList();
	}
}
