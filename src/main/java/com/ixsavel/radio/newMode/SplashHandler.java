/*
 * Ignores the message contents: any message starts NewModeActivity and then finishes the splash
 * activity.
 */
package com.ixsavel.radio.newMode;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 开机画面的handler自定义类
 */
class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
        Intent intent = new Intent(activity, NewModeActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}
}
