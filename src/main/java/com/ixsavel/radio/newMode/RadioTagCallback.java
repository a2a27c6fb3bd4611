/*
 * Handles a TingTingRadioTask response for NewModeActivity. It appends the stations to radioList
 * and chooses the current station. It then picks a tag and requests that tag's radios, or requests
 * the station's radios with no tag. The index field decides whether the saved play stack is used
 * for the station, and it is forwarded as the last argument of requestRadios. Empty responses and
 * both failure callbacks show a toast and reset requestIndex to -1.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;

import com.ixsavel.radio.R;
import com.ixsavel.radio.core.TTApplication;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.request.ErrorCodeResp;
import com.ixsavel.radio.response.TingTingRadioResponse;
import com.ixsavel.radio.task.TingTingRadioTask;

class RadioTagCallback extends TingTingRadioTask {

	private final int index;
	private final boolean play;

	final NewModeActivity activity;

	RadioTagCallback(NewModeActivity activity, Context context, boolean showDialog, boolean play, int index) {
		super(context, showDialog);
		this.activity = activity;
		this.play = play;
		this.index = index;
	}

	@Override
	protected void onSuccess(Object arg0) {
		TingTingRadioResponse radioResponse = (TingTingRadioResponse) arg0;
        handleRadioResponse(radioResponse);
	}

	protected void handleRadioResponse(TingTingRadioResponse radioResponse) {
		if (radioResponse.data.size() <= 0) {
            ToastUtil.showToast(activity, R.string.no_data_error);
            activity.requestIndex = -1;
            return;
        }

		activity.radioList.addAll(radioResponse.data);

        if (play) {
            // The saved station is restored only when index is 0, and any other index starts at
            // the first station; a failed lookup stops without a request.
            if (activity.playStack.size() > 0 && index == 0) {
            	activity.currentRadio = activity.findAlbumItem(activity.playStack.get(1), activity.radioList, 0, 0);
                if (activity.currentRadio == null)
                    return;
            } else {
            	activity.currentRadio = activity.radioList.get(0);
            }

            if (activity.currentRadio.getTag_list() != null && activity.currentRadio.getTag_list().size() > 0) {
            	activity.clearList(activity.tagList);
            	activity.tagList.addAll(activity.currentRadio.getTag_list());

                // Unlike the station step, the tag lookup uses the play stack whenever it is
                // non-empty, whatever the index.
                if (activity.playStack.size() > 0) {
                	activity.currentTag = activity.findAlbumItem(activity.playStack.get(2), activity.tagList, 0, 0);
                    if (activity.currentTag == null)
                        return;
                } else {
                	activity.currentTag = activity.tagList.get(0);
                }

                activity.hasTags = true;
                // List type 2 with the chosen tag's id; the no-tag branch below uses type 1 with
                // tag id 0.
                activity.requestRadios(activity.currentRadio.getId(), activity.currentTag.getId(), activity.pageSize, activity.pageNumber, 2, play, false, false, index);
            } else {
            	activity.hasTags = false;
                activity.requestRadios(activity.currentRadio.getId(), 0, activity.pageSize, activity.pageNumber, 1, play, false, false, index);
            }
        } else {
        	// Without play, only message 4099 is posted, here through a pooled Message from
        	// obtainMessage.
        	activity.uiHandler.obtainMessage(4099).sendToTarget();
        }
	}

	@Override
	protected void onServerException() {
		ToastUtil.showToast(TTApplication.getContext(), R.string.connect_error);
        activity.requestIndex = -1;
	}

	@Override
    protected void onDataException(ErrorCodeResp errorResp) {
        ToastUtil.showToast(TTApplication.getContext(), errorResp.error);
        activity.requestIndex = -1;
    }

}
