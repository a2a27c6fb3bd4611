/*
 * Adapts CheckVersionTask to the update flow: a successful answer goes to
 * UpdateCheckThread.handleResponse, and a missing answer or missing data gives a no-newer-version
 * toast on user-requested checks.
 */
package com.ixsavel.radio.update;

import android.content.Context;

import com.ixsavel.radio.R;
import com.ixsavel.radio.response.UpdateVersionResponse;
import com.ixsavel.radio.task.CheckVersionTask;

class UpdateVersionTask extends CheckVersionTask{
	
	final UpdateCheckThread thread;

	UpdateVersionTask(UpdateCheckThread thread, Context context, boolean firstSendNoNetwork) {
		super(context, firstSendNoNetwork);
		this.thread = thread;
	}

	@Override
	protected void onSuccess(Object obj) {
		handleResult((UpdateVersionResponse)obj);
	}
	
	protected void handleResult(UpdateVersionResponse response){
		
		// An answer without a new version goes on too: handleResponse shows its text and removes an
		// old download.
		if(response == null || response.data == null)
			thread.manager.showResourceToast(R.string.no_newer_version, thread.manager.needToastMsg);
		else
			thread.handleResponse(response);
	}
	
	@Override
	protected void onNoNetWorkException() {
		// The superclass's no-network handling runs only for a user-requested check; automatic
		// checks skip it.
		if(thread.manager.needToastMsg)
			super.onNoNetWorkException();
	}
}
