/*
 * Loads a station list by posting the first RadioListInfoRequest to tingRadioListUrl via
 * ApiClient.getObject and returning the result as a RadioListInfoResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.RadioListInfoRequest;
import com.ixsavel.radio.response.RadioListInfoResponse;

public class RadioListTask extends AsyncRequestTask {

	public RadioListTask(Context context,boolean isShowProgress){
		super(context,isShowProgress);
	}

	@Override
	protected Object doLogic(Object... params) {
		// Passing any array other than a RadioListInfoRequest[] throws ClassCastException, and
		// requests beyond params[0] are ignored.
		return fetchRadioList((RadioListInfoRequest[]) params);
	}

	protected RadioListInfoResponse fetchRadioList(RadioListInfoRequest... params) {
		return (RadioListInfoResponse) ApiClient.getObject(ApiUrls.tingRadioListUrl, params[0], RadioListInfoResponse.class);
	}

	
}
