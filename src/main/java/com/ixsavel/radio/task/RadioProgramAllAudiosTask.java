/*
 * Fetches every audio of a radio program: doLogic casts its arguments and sends the first request
 * through ApiClient.getObject on tingRadioProgramAllAudiosUrl, parsed as
 * GetRadioProgramAllAudiosResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.GetRadioProgramAllAudiosRequest;
import com.ixsavel.radio.response.GetRadioProgramAllAudiosResponse;

public class RadioProgramAllAudiosTask extends AsyncRequestTask {

	public RadioProgramAllAudiosTask(Context c, boolean showDialog) {
		super(c, showDialog);
	}

	protected GetRadioProgramAllAudiosResponse fetch(GetRadioProgramAllAudiosRequest... params) {
		// Only the first request is sent; an empty array throws ArrayIndexOutOfBoundsException.
		GetRadioProgramAllAudiosRequest request = params[0];
		return (GetRadioProgramAllAudiosResponse) ApiClient.getObject(
				ApiUrls.tingRadioProgramAllAudiosUrl, request,
				GetRadioProgramAllAudiosResponse.class);
	}

	@Override
	protected Object doLogic(Object... params) {
		// The cast succeeds only when the runtime array is a GetRadioProgramAllAudiosRequest[].
		return fetch((GetRadioProgramAllAudiosRequest[]) params);
	}

}
