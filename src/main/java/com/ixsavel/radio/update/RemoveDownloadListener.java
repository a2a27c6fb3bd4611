/*
 * Confirm button of the cancel-download dialog: it removes the download whose id is saved in
 * AppPreferences and sets the interrupt flag.
 */
package com.ixsavel.radio.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;

import com.ixsavel.radio.core.AppPreferences;

class RemoveDownloadListener implements DialogInterface.OnClickListener{

	final UpdateHandler owner;

	RemoveDownloadListener(UpdateHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		DownloadManager dm = (DownloadManager)owner.context.getSystemService(Context.DOWNLOAD_SERVICE);
		com.ixsavel.radio.data.DebugLog.debug("remove download id = "+AppPreferences.getVersionDownloadId(), new Object[0]);
		com.ixsavel.radio.data.DebugLog.debug("success remove item : "+dm.remove(AppPreferences.getVersionDownloadId()), new Object[0]);
		// The id stays saved, but the flag makes UpdateAppManager ignore the completion broadcast
		// and lets the next check prompt again.
		AppPreferences.setInterruptDownload(true);
	}
}
