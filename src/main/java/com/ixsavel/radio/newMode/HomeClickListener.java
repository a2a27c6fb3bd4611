/*
 * Dialog button handler that posts message 2050 to the given handler; NewModeHandler answers that
 * message by launching the home screen.
 */
package com.ixsavel.radio.newMode;

import android.content.DialogInterface;
import android.os.Handler;

class HomeClickListener implements DialogInterface.OnClickListener {
	
	private final Handler handler;
	
    HomeClickListener (Handler handler) {
    	this.handler = handler;
    }
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	handler.sendEmptyMessage(2050);
    }
}
