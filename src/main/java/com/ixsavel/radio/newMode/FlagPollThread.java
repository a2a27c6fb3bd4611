package com.ixsavel.radio.newMode;

/**
 * Flag polling thread that waits for a flag to be set before sending a message.
 * Polls every 300ms until the flag becomes true, then sends message 4117.
 */
class FlagPollThread extends Thread {

    final NewModeActivity activity;

    FlagPollThread(NewModeActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Checks flagSet every 300 ms and sends 4117 once, then sleeps one more interval and ends. An
     * interrupt is logged and polling continues.
     */
    @Override
    public void run() {
        boolean shouldContinue = true;
        while (shouldContinue) {
            if (activity.flagSet) {
                shouldContinue = false;
                activity.uiHandler.sendEmptyMessage(4117);
            } else {
                shouldContinue = true;
            }
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
