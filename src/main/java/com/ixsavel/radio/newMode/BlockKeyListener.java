/*
 * Dialog key listener that consumes every key event by returning true, so keys such as Back never
 * reach the dialog.
 */
package com.ixsavel.radio.newMode;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BlockKeyListener implements DialogInterface.OnKeyListener {
	
    final AbstractActivity activity;
	
    BlockKeyListener (AbstractActivity activity) {
    	this.activity = activity;
    }
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}
