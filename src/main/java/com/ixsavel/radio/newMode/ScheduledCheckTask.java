/*
 * Timer task that posts message 4097 to SetActivity's timerHandler on each run, moving the work
 * off the timer thread; SetActivityHandler maps 4097 to runScheduledCheck.
 */
package com.ixsavel.radio.newMode;

import android.os.Message;

import java.util.TimerTask;

class ScheduledCheckTask extends TimerTask {
	final SetActivity activity;

	ScheduledCheckTask(SetActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg1 = activity.timerHandler.obtainMessage();
		msg1.what = 4097;
		activity.timerHandler.sendMessage(msg1);
	}
}
