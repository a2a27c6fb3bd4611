/*
 * Launch screen: shows the splash layout, then SplashHandler gets message 0 after SPLASH_MILLIS.
 */
package com.ixsavel.radio.newMode;

import android.os.Bundle;

import com.ixsavel.radio.R;

/**
 * The launcher: shows the splash screen for a moment, then SplashHandler opens the main screen.
 */
public class SplashActivity extends AbstractActivity {
	/**
	 * Delay in milliseconds before SplashHandler's message fires.
	 */
	static final long SPLASH_MILLIS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		new SplashHandler(this).sendEmptyMessageDelayed(0, SPLASH_MILLIS);
	}
}
