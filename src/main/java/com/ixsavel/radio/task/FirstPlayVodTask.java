/*
 * Fetches the first vod to play: doLogic casts its arguments and sends the first request through
 * ApiClient.getObject on firstPlayVodUrl, parsed as GetFirstPlayVodResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.GetFirstPlayVodResquest;
import com.ixsavel.radio.response.GetFirstPlayVodResponse;

public class FirstPlayVodTask extends AsyncRequestTask {

	public FirstPlayVodTask(Context c, boolean showDialog) {
		super(c, showDialog);
	}

	protected GetFirstPlayVodResponse fetch(GetFirstPlayVodResquest... params) {
		// Only index 0 is used; an empty array throws ArrayIndexOutOfBoundsException.
		GetFirstPlayVodResquest request = params[0];
		return (GetFirstPlayVodResponse) ApiClient.getObject(
				ApiUrls.firstPlayVodUrl, request,
				GetFirstPlayVodResponse.class);
	}

	@Override
	protected Object doLogic(Object... params) {
		// Requires the runtime array type GetFirstPlayVodResquest[] for the cast.
		return fetch((GetFirstPlayVodResquest[]) params);
	}

}
