/*
 * Starts live play by sending the first PlayLiveRequest to playFmUrl through ApiClient.postObject,
 * unlike the other tasks here, which use getObject.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.PlayLiveRequest;
import com.ixsavel.radio.response.PlayLiveResponse;

public class PlayLiveTask extends AsyncRequestTask {

	public PlayLiveTask(Context c, boolean showDialog) {
		super(c, showDialog);
	}

	protected PlayLiveResponse fetch(PlayLiveRequest... params) {
		// An empty array throws ArrayIndexOutOfBoundsException; extra requests are ignored.
		PlayLiveRequest request = params[0];
		return (PlayLiveResponse) ApiClient.postObject(ApiUrls.playFmUrl, request,
				PlayLiveResponse.class);
	}

	@Override
	protected Object doLogic(Object... params) {
		// Requires the runtime array type PlayLiveRequest[] for the cast.
		return fetch((PlayLiveRequest[]) params);
	}

}
