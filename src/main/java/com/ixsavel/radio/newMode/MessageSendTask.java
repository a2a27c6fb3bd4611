/*
 * Timer task that posts an empty message with code 4113 to the activity's uiHandler, moving the
 * work onto that handler's thread.
 */
package com.ixsavel.radio.newMode;

import java.util.TimerTask;

class MessageSendTask extends TimerTask {
    final NewModeActivity activity;

    MessageSendTask(NewModeActivity newModeActivity) {
        this.activity = newModeActivity;
    }

    @Override
    public void run() {
        this.activity.uiHandler.sendEmptyMessage(4113);
    }
}
