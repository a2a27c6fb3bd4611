/*
 * Fetches a radio's program list by sending the first GetRadioProgramRequest through
 * ApiClient.getObject on tingRadioProgramsListUrl and returning a GetRadioProgramResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.GetRadioProgramRequest;
import com.ixsavel.radio.response.GetRadioProgramResponse;

public class RadioProgramTask extends AsyncRequestTask {

	public RadioProgramTask(Context c, boolean showDialog) {
		super(c, showDialog);
	}

	protected GetRadioProgramResponse fetch(GetRadioProgramRequest... params) {
		// Extra requests are ignored; an empty array throws ArrayIndexOutOfBoundsException.
		GetRadioProgramRequest request = params[0];
		return (GetRadioProgramResponse) ApiClient.getObject(
				ApiUrls.tingRadioProgramsListUrl, request,
				GetRadioProgramResponse.class);
	}

	@Override
	protected Object doLogic(Object... params) {
		// Requires the runtime array type GetRadioProgramRequest[] for the cast.
		return fetch((GetRadioProgramRequest[]) params);
	}

}
