/*
 * Click listener that asks the handler's activity to refresh its program list, whichever view was
 * clicked.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class RefreshAltClickListener implements View.OnClickListener {
    final NewModeHandler handler;

    RefreshAltClickListener(final NewModeHandler newModeHandler) {
        this.handler = newModeHandler;
    }

    @Override
    public void onClick(final View view) {
        this.handler.activity.refreshProgramList();
    }
}
