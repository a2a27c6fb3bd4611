/*
 * Turns touches on the back and forward skip buttons into either a track change or a held-press
 * seek. ACTION_DOWN records the press time and, when media is loaded with play type 0, starts a
 * MessageTimerTask on clockTimer. ACTION_UP decides from the hold time whether to resume playback
 * or skip, then cancels the task; ACTION_CANCEL only cancels it. Touches are handled only while
 * the program list is non-empty and collapsed.
 */
package com.ixsavel.radio.newMode;

import android.view.MotionEvent;
import android.view.View;

import com.ixsavel.radio.R;

/**
 * Touch listener for the skip forward/backward buttons on the playback bar.
 * Handles both quick tap (change track) and long press (seek within track).
 */
class SkipButtonTouchListener implements View.OnTouchListener {

    final NewModeActivity activity;

    SkipButtonTouchListener(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;

        if (!activity.isProgramListEmpty() && activity.isListCollapsed()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The task first runs 2000 ms after the press and then every 1000 ms. It
                    // starts from the position read here, with a delta of 15000 for the back
                    // button, 30000 for the forward button and 0 for any other view.
                    if (activity.audioController.hasMedia() && activity.audioController.getPlayType() == 0) {
                        int seekDelta = 0;
                        if (view.getId() == R.id.seek_back_button) {
                            seekDelta = 15000;
                        } else if (view.getId() == R.id.seek_forward_button) {
                            seekDelta = 30000;
                        }
                        activity.playPositionMs = activity.audioController.getCurrentPosition();
                        activity.playerStateTracker = new MessageTimerTask(activity, seekDelta);
                        activity.clockTimer.schedule(activity.playerStateTracker, 2000L, 1000L);
                    }
                    activity.pressStartTime = System.currentTimeMillis();
                    activity.seekingFlag = true;
                    break;

                case MotionEvent.ACTION_UP:
                    boolean isForwardAction = false;
                    if (view.getId() == R.id.seek_back_button) {
                        isForwardAction = true;
                    } else if (view.getId() == R.id.seek_forward_button) {
                        isForwardAction = false;
                    }

                    // A press held for two seconds or more was a seek; resume playback instead of skipping
                    if (System.currentTimeMillis() - activity.pressStartTime >= 2000L) {
                        activity.playPositionMs = 0;
                        activity.audioController.play();
                    } else {
                        // The back button plays the previous program; the forward button, or any
                        // other view, plays the next one.
                        if (isForwardAction) {
                            activity.playPreviousProgram();
                        } else {
                            activity.playNextProgram();
                        }
                    }

                    if (activity.clockTimer != null) {
                        if (activity.playerStateTracker != null) {
                            activity.playerStateTracker.cancel();
                            activity.playerStateTracker = null;
                        }
                    }
                    activity.seekingFlag = false;
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // The gesture went to a parent: the seek ends, with neither a skip nor a play.
                    if (activity.playerStateTracker != null) {
                        activity.playerStateTracker.cancel();
                        activity.playerStateTracker = null;
                    }
                    activity.seekingFlag = false;
                    break;
            }
            // Once the guard passes, every event, ACTION_MOVE included, is consumed; otherwise the
            // touch is passed on.
            handled = true;
        }

        return handled;
    }
}
