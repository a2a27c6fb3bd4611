/*
 * Fetches the choice radio list by passing the first ChoiceRadioRequest to ApiClient.getObject on
 * choiceListUrl and returning the parsed ChoiceRadioResponse.
 */
package com.ixsavel.radio.task;

import android.content.Context;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.ApiClient;
import com.ixsavel.radio.request.ChoiceRadioRequest;
import com.ixsavel.radio.response.ChoiceRadioResponse;

public class ChoiceRadioTask extends AsyncRequestTask {

	public ChoiceRadioTask(Context c, boolean showDialog) {
		super(c, showDialog);
	}

	protected ChoiceRadioResponse fetch(ChoiceRadioRequest... params) {
		// Extra requests are ignored; an empty array throws ArrayIndexOutOfBoundsException.
		ChoiceRadioRequest request = params[0];
		return (ChoiceRadioResponse) ApiClient.getObject(ApiUrls.choiceListUrl,
				request, ChoiceRadioResponse.class);
	}

	@Override
	protected Object doLogic(Object... params) {
		// The runtime array must be a ChoiceRadioRequest[] or the cast fails.
		return fetch((ChoiceRadioRequest[]) params);

	}

}
