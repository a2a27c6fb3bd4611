/*
 * Fetches the area frequency list: AsyncRequestTask calls doLogic, which casts its arguments and
 * calls ApiClient.getObject on areaFmListUrl, parsing into GetAreaFrequencyResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.GetAreaFrequencyRequest;
import com.ixsavel.radio.response.GetAreaFrequencyResponse;

public class AreaFrequencyTask extends AsyncRequestTask {

	public AreaFrequencyTask(Context c, boolean showDialog) {
		super(c, showDialog);
	}

	protected GetAreaFrequencyResponse fetch(GetAreaFrequencyRequest... params) {
		// Only the first request is sent; an empty array throws ArrayIndexOutOfBoundsException.
		GetAreaFrequencyRequest request = params[0];
		return (GetAreaFrequencyResponse) ApiClient.getObject(
				ApiUrls.areaFmListUrl, request,
				GetAreaFrequencyResponse.class);
	}

	@Override
	protected Object doLogic(Object... params) {
		// The cast succeeds only if the runtime array is a GetAreaFrequencyRequest[].
		return fetch((GetAreaFrequencyRequest[]) params);
	}

}
