/*
 * Registers a new UpdateAppManager on the application context for the check, download-complete and
 * notification-click broadcasts. unregister removes the receiver from the last register call, so
 * it must come after register.
 */
package com.ixsavel.radio.update;

import android.app.DownloadManager;
import android.content.IntentFilter;

import com.ixsavel.radio.core.TTApplication;

public class UpdateReceiverRegistrar {
	
	UpdateAppManager manager = null;

	public void register() {
		manager = new UpdateAppManager();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ixsavel.radio.action.CHECKUPDATE");
		filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
		TTApplication.getContext().registerReceiver(manager, filter);
	}
	
	public void unregister(){
		TTApplication.getContext().unregisterReceiver(manager);
	}
}
