/*
 * A screen that shows the feedback layout and closes itself through onButtonClick; as an
 * AbstractActivity it stays on ActivityStack while it is open.
 */
package com.ixsavel.radio.newMode;

import android.os.Bundle;

import com.ixsavel.radio.R;

/**
 * The feedback screen: where to send feedback, and its button back.
 */
public class FeedBackActivity extends AbstractActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_mode_feedback);
		findViewById(R.id.new_mode_feedback_back).setOnClickListener(new FeedBackClickListener(this));
	}

	void onButtonClick() {
		finish();
	}
}
