/*
 * Dialog button listener that only posts message 2049 to the given handler; in SetActivityHandler,
 * 2049 clears the uil-images cache and updates the shown size.
 */
package com.ixsavel.radio.newMode;

import android.content.DialogInterface;
import android.os.Handler;

class ReloadImagesClickListener implements DialogInterface.OnClickListener {

	private final Handler handler;

	ReloadImagesClickListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.sendEmptyMessage(2049);
	}

}
