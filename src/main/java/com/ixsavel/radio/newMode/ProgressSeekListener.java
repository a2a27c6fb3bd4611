/*
 * Lets the user drag the progress bar to a position, and seeks the audio controller there on
 * release; nothing happens while live playback runs. The dragged value is held in progress between
 * onProgressChanged and onStopTrackingTouch, and seekingFlag stays true for the drag.
 */
package com.ixsavel.radio.newMode;

import android.view.View;
import android.widget.SeekBar;

import com.ixsavel.radio.data.TimeUtil;

/**
 * Seek bar listener for track progress within the playback control.
 * Seeking is ignored while live playback is active.
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    final NewModeActivity activity;
    int progress;

    ProgressSeekListener(NewModeActivity activity) {
        this.activity = activity;
        this.progress = 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!activity.isLivePlaying()) {
            activity.audioController.seekTo(progress);
            progress = 0;
            activity.seekingFlag = false;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Changes made from code (fromUser false) are ignored, so only a user drag records a seek
        // target.
        if (fromUser && !activity.isLivePlaying()) {
            progress = value;
            activity.seekingFlag = true;
            // The value is mirrored to whichever bar and time label is on screen: the full panel's
            // when it is visible, otherwise the mini bar's.
            if (activity.fullPlayPanel.getVisibility() == View.VISIBLE) {
                activity.playSeekBar.setProgress(value);
                activity.playTimeView.setText(TimeUtil.formatDuration(value));
            } else {
                activity.playSeekBarMini.setProgress(value);
                activity.playTimeViewMini.setText(TimeUtil.formatDuration(value));
            }
        }
    }
}
