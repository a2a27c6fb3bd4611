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
		
		if(response == null || response.data.new_versions == null 
				|| response.data.new_versions.url == null)
			thread.manager.showResourceToast(R.string.no_newer_version, thread.manager.needToastMsg);
		else
			thread.handleResponse(response);
	}
	
	@Override
	protected void onNoNetWorkException() {
		if(thread.manager.needToastMsg)
			super.onNoNetWorkException();
	}
}
