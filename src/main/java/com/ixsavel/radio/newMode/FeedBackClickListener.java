/*
 * View click handler that forwards every click to the feedback activity's onButtonClick.
 */
package com.ixsavel.radio.newMode;

import android.view.View;

class FeedBackClickListener implements View.OnClickListener {
    final FeedBackActivity activity;
    FeedBackClickListener(FeedBackActivity a) {
    	activity = a;
    }
	@Override
	public void onClick(View v) {
		activity.onButtonClick();			
	}
}
