package com.ixsavel.radio.newMode;

import android.view.View;

/**
 * Click handler that reloads the program list through the handler's activity.
 */
class RefreshClickListener implements View.OnClickListener {
    final NewModeHandler handler;

    RefreshClickListener(final NewModeHandler newModeHandler) {
        this.handler = newModeHandler;
    }

    @Override
    public void onClick(final View view) {
        this.handler.activity.refreshProgramList();
    }
}
