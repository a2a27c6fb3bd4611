/*
 * Timer task that, on each run, posts message 4114 with its channel in arg1 to the activity's
 * uiHandler, so the handling runs on the handler's thread, not the timer's.
 */
package com.ixsavel.radio.newMode;

import android.os.Message;

import java.util.TimerTask;

class MessageTimerTask extends TimerTask {
	final NewModeActivity activity;

	int channel;

	public MessageTimerTask(NewModeActivity activity, int i) {
		super();
		this.activity = activity;
		channel = i;
	}

	@Override
	public void run() {
		Message msg = new Message();
	    msg.what = 4114;
	    msg.arg1 = channel;
	    activity.uiHandler.sendMessage(msg);
	}
}
