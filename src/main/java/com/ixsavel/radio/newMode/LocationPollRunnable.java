/*
 * Stores the guide anchor view's screen position in the activity's anchorLocation array; on the
 * first guide run only, it shows the dim overlay and flying icon and records that the guide
 * started.
 */
package com.ixsavel.radio.newMode;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixsavel.radio.core.AppPreferences;

class LocationPollRunnable implements Runnable {
    final NewModeActivity activity;

    LocationPollRunnable(NewModeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("NewApi")
    public void run() {
    	this.activity.guideAnchorView.getLocationOnScreen(activity.anchorLocation);
        if (AppPreferences.isGuideFirstStart() == false) {
        	this.activity.dimOverlay.setVisibility(View.VISIBLE);
        	this.activity.showFlyingIcon(this.activity.guideIconView,2);
        	AppPreferences.setGuideFirstStart(true);
        }
    }
}
