/*
 * Dismissing the dialog this is attached to resets the shared static ChannelConfig.initialized
 * flag to false.
 */
package com.ixsavel.radio.task;

import android.content.DialogInterface;

import com.ixsavel.radio.core.ChannelConfig;

class DialogDismissListener
    implements DialogInterface.OnDismissListener {

	final AsyncRequestTask task;

	DialogDismissListener(AsyncRequestTask task){
		this.task = task;
	}

	public void onDismiss(DialogInterface dialog) {
		ChannelConfig.initialized = false;
	}
}
