/*
 * Fetches the liupai frequency list: doLogic casts its arguments and sends the first request
 * through ApiClient.getObject on liupaiFmListUrl, parsed as GetLiupaiFrequencyResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.GetLiupaiFrequencyRequest;
import com.ixsavel.radio.response.GetLiupaiFrequencyResponse;

public class LiupaiFrequencyTask extends AsyncRequestTask {

	public LiupaiFrequencyTask(Context c, boolean showDialog) {
		super(c, showDialog);
	}

	protected GetLiupaiFrequencyResponse fetch(GetLiupaiFrequencyRequest... params) {
		// Only the first request is sent; an empty array throws ArrayIndexOutOfBoundsException.
		GetLiupaiFrequencyRequest request = params[0];
		return (GetLiupaiFrequencyResponse) ApiClient.getObject(
				ApiUrls.liupaiFmListUrl, request,
				GetLiupaiFrequencyResponse.class);
	}

	@Override
	protected Object doLogic(Object... params) {
		// The runtime array must be a GetLiupaiFrequencyRequest[] for this cast.
		return fetch((GetLiupaiFrequencyRequest[]) params);
	}

}
