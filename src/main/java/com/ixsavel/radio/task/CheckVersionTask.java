/*
 * Asks the server for update information off the main thread. It posts the first request to
 * checkVersionUrl via ApiClient.getObjectFromUrl and returns an UpdateVersionResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.BaseRequest;
import com.ixsavel.radio.response.UpdateVersionResponse;

public class CheckVersionTask extends AsyncRequestTask {


	public CheckVersionTask(Context context,boolean isShowProgress){
		super(context,isShowProgress);
	}

	@Override
	protected Object doLogic(Object... params) {
		// The array cast succeeds only if the runtime array is a BaseRequest[], and an empty array
		// fails at params[0].
		return checkVersion((BaseRequest[]) params);
	}

	protected UpdateVersionResponse checkVersion(BaseRequest... params) {
		return (UpdateVersionResponse) ApiClient.getObjectFromUrl(ApiUrls.checkVersionUrl, params[0], UpdateVersionResponse.class);
	}

}
