/*
 * Fetches all programs: doLogic casts its arguments and sends the first GetProgramAllRequest
 * through ApiClient.getObject on tingRadioAllProgramsUrl, parsed as GetProgramAllAudiosResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.GetProgramAllRequest;
import com.ixsavel.radio.response.GetProgramAllAudiosResponse;

public class ProgramAllTask extends AsyncRequestTask {

	public ProgramAllTask(Context c, boolean showDialog) {
		super(c, showDialog);
	}

	protected GetProgramAllAudiosResponse fetch(GetProgramAllRequest... params) {
		// Only index 0 is used; an empty array throws ArrayIndexOutOfBoundsException.
		GetProgramAllRequest request = params[0];
		return (GetProgramAllAudiosResponse) ApiClient.getObject(
				ApiUrls.tingRadioAllProgramsUrl, request,
				GetProgramAllAudiosResponse.class);
	}

	@Override
	protected Object doLogic(Object... params) {
		// The runtime array must be a GetProgramAllRequest[] or the cast fails.
		return fetch((GetProgramAllRequest[]) params);
	}

}
