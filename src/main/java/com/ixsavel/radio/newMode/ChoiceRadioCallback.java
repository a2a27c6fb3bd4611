/*
 * Handles a ChoiceRadioTask result by replacing the activity's radioList with the returned
 * stations, then either starting playback of the first choice or asking the UI handler to show the
 * list. Each failure path (an empty result, a server error or a data error) shows a toast and
 * resets choiceIndex to -1.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;

import com.ixsavel.radio.R;
import com.ixsavel.radio.core.TTApplication;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.request.ErrorCodeResp;
import com.ixsavel.radio.response.ChoiceRadioResponse;
import com.ixsavel.radio.task.ChoiceRadioTask;

/**
 * Handles the response for choice radio station requests.
 */
class ChoiceRadioCallback extends ChoiceRadioTask {

    final NewModeActivity activity;
    private final boolean autoPlay;

    ChoiceRadioCallback(NewModeActivity activity, Context context, boolean showLoading, boolean autoPlay) {
        super(context, showLoading);
        this.activity = activity;
        this.autoPlay = autoPlay;
    }

    @Override
    protected void onSuccess(Object responseData) {
        handleChoiceResponse((ChoiceRadioResponse) responseData);
    }

    protected void handleChoiceResponse(ChoiceRadioResponse response) {
        // The list state is set before the size check, so it changes even when the result is
        // empty.
        activity.setListState(1);
        if (response.data.size() > 0) {
            NewModeActivity.clearList(activity, activity.radioList);
            activity.radioList.addAll(response.data);
            if (autoPlay) {
                NewModeActivity.playFirstChoice(activity, autoPlay);
            } else {
                activity.uiHandler.obtainMessage(4099).sendToTarget();
            }
        } else {
            ToastUtil.showToast(activity, R.string.empty);
            activity.choiceIndex = -1;
        }
    }

    @Override
    protected void onServerException() {
        ToastUtil.showToast(TTApplication.getContext(), R.string.server_error);
        activity.choiceIndex = -1;
    }

    @Override
    protected void onDataException(ErrorCodeResp error) {
        // The toast text is the error field carried in the server's error response, not a fixed
        // string resource.
        ToastUtil.showToast(TTApplication.getContext(), error.error);
        activity.choiceIndex = -1;
    }
}
