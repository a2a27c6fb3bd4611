/*
 * Fetches the guangbo area list by passing the first GuangboResquest to ApiClient.getObject on
 * guangboAreaListUrl and returning a GuangboResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.GuangboResquest;
import com.ixsavel.radio.response.GuangboResponse;

public class GuangboTask extends AsyncRequestTask {

	public GuangboTask(Context c, boolean showDialog) {
		super(c, showDialog);
	}

	protected GuangboResponse fetch(GuangboResquest... params) {
		// Later requests are ignored; an empty array throws ArrayIndexOutOfBoundsException.
		GuangboResquest request = params[0];
		return (GuangboResponse) ApiClient.getObject(
				ApiUrls.guangboAreaListUrl, request, GuangboResponse.class);
	}

	@Override
	protected Object doLogic(Object... params) {
		// The cast needs the runtime array to be GuangboResquest[].
		return fetch((GuangboResquest[]) params);
	}

}
