/*
 * Click listener that calls hidePanels on the NewModeActivity given at construction, whichever
 * view was clicked.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class HidePanelsClickListener implements View.OnClickListener {
    final NewModeActivity activity;
    
    HidePanelsClickListener(NewModeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        this.activity.hidePanels();
    }
}
