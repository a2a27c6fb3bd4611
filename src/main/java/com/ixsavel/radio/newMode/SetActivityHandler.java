/*
 * Dispatches SetActivity's messages: 2049 clears the uil-images cache directory and shows the new
 * size in cacheSizeText, 4097 runs the scheduled check, and any other code is ignored.
 */
package com.ixsavel.radio.newMode;

import android.os.Handler;
import android.os.Message;

import com.ixsavel.radio.data.CacheFiles;

/**
 * 设置界面的handler自定义类
 */
class SetActivityHandler extends Handler {
	final SetActivity activity;

	SetActivityHandler(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
    	case 2049:
    		// Clearing runs before the size is read, so the text shows the size after clearing.
    		CacheFiles.clearDirectory("uil-images", 2);
    		activity.cacheSizeText.setText(CacheFiles.getCacheSize(activity, "uil-images", 2));
    		break;

    	case 4097: // 跑定时检查的handler消息
    		activity.runScheduledCheck();
    		break;

    	default:
    		break;
		} // switch (msg.what)
	}
}
