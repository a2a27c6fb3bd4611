/*
 * Dialog button handler that posts message 2049; NewModeHandler answers it by calling
 * reloadRadioList on the activity.
 */
package com.ixsavel.radio.newMode;

import android.content.DialogInterface;
import android.os.Handler;

class ReloadClickListener implements DialogInterface.OnClickListener {
	
	private final Handler handler;
	
    ReloadClickListener (Handler handler) {
    	this.handler = handler;
    }
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	handler.sendEmptyMessage(2049);
    }
}
