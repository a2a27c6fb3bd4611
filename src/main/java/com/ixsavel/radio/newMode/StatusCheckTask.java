/*
 * Timer task driving the shared CountdownState: each run resets the play counter if a reset was
 * requested, else decrements remaining when countdown is enabled. While remaining is at most zero
 * and the list is not collapsed, every run posts 4115 to uiHandler.
 */
package com.ixsavel.radio.newMode;

import java.util.TimerTask;

class StatusCheckTask extends TimerTask {
    final NewModeActivity activity;

    StatusCheckTask(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CountdownState.getInstance();
        if (!CountdownState.resetRequested) {
            if (activity.countdownEnabled) {
                CountdownState.getInstance();
                CountdownState.remaining--;
            }
        } else {
            activity.resetPlayCounter();
        }
        CountdownState.getInstance();
        if (CountdownState.remaining <= 0 && !activity.isListCollapsed()) {
            activity.uiHandler.sendEmptyMessage(4115);
        }
    }
}
