/*
 * Handles a TingFmVersionTask response for SetActivity. When the response carries a new_versions
 * entry with a url, that url is stored in ApiUrls.overrideBaseUrl, and the update dialog is shown
 * only if showError is true. A missing network is reported through the base class only when
 * showError is true.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.response.UpdateVersionResponse;
import com.ixsavel.radio.task.TingFmVersionTask;

class UpdateVersionCallback extends TingFmVersionTask {
	private final boolean showError;

	final SetActivity activity;

	UpdateVersionCallback(SetActivity activity, Context context, boolean showDialog, boolean showError) {
		super(context, showDialog);
		this.activity = activity;
		this.showError = showError;
	}

	@Override
	protected void onSuccess(Object arg0) {
		UpdateVersionResponse updateVersionResponse = (UpdateVersionResponse) arg0;
		handleVersionResponse(updateVersionResponse);
	}

	protected void handleVersionResponse(UpdateVersionResponse updateVersionResponse) {
		// Any null along this chain leaves overrideBaseUrl unchanged and shows nothing.
		if (updateVersionResponse != null && updateVersionResponse.data != null) {
			if (updateVersionResponse.data.new_versions != null) {
				if (updateVersionResponse.data.new_versions.url != null) {
					ApiUrls.overrideBaseUrl = updateVersionResponse.data.new_versions.url;
					if (showError) {
						activity.showUpdateDialog();
					}
				}
			}
		}
	}

	@Override
	protected void onNoNetWorkException() {
		if (showError) {
			super.onNoNetWorkException();
		}
	}
}
