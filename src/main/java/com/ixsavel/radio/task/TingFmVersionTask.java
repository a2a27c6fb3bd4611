/*
 * Fetches version information like CheckVersionTask but against tingFmVersionUrl. It posts the
 * first BaseRequest via ApiClient.getObjectFromUrl and returns an UpdateVersionResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.BaseRequest;
import com.ixsavel.radio.response.UpdateVersionResponse;

public class TingFmVersionTask extends AsyncRequestTask {


	public TingFmVersionTask(Context context,boolean isShowProgress){
		super(context,isShowProgress);
	}

	@Override
	protected Object doLogic(Object... params) {
		// Requires a BaseRequest[] at runtime. Only the first element is sent, so an empty array
		// throws.
		return fetchTingFmVersion((BaseRequest[]) params);
	}

	protected UpdateVersionResponse fetchTingFmVersion(BaseRequest... params) {
		return (UpdateVersionResponse) ApiClient.getObjectFromUrl(ApiUrls.tingFmVersionUrl, params[0], UpdateVersionResponse.class);
	}

}
