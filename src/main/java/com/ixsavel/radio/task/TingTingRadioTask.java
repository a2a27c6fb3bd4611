/*
 * Loads the station class list by posting the first TingTingRadioRequest to tingRadioClassListUrl
 * via ApiClient.getObject and returning a TingTingRadioResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.TingTingRadioRequest;
import com.ixsavel.radio.response.TingTingRadioResponse;

public class TingTingRadioTask extends AsyncRequestTask {

	public TingTingRadioTask(Context context,boolean isShowProgress){
		super(context,isShowProgress);
	}

	@Override
	protected Object doLogic(Object... params) {
		return fetchTingRadio((TingTingRadioRequest[]) params);
	}

	protected TingTingRadioResponse fetchTingRadio(TingTingRadioRequest... params) {
		// Uses params[0] alone, so an empty array throws ArrayIndexOutOfBoundsException and any
		// further requests are ignored.
		return (TingTingRadioResponse) ApiClient.getObject(ApiUrls.tingRadioClassListUrl, params[0], TingTingRadioResponse.class);
	}

}
