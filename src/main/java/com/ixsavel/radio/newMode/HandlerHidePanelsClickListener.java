/*
 * Click listener that hides the activity's panels, reaching the activity through the
 * NewModeHandler's activity field rather than holding it itself.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class HandlerHidePanelsClickListener implements View.OnClickListener {

    final NewModeHandler handler;

    HandlerHidePanelsClickListener(final NewModeHandler newModeHandler) {
        this.handler = newModeHandler;
    }

    @Override
    public void onClick(View view) {
        this.handler.activity.hidePanels();
    }
}
