/*
 * Receives a ProgramAllTask result and, when it holds programs, replaces the activity's
 * allAudiosList with them and asks the UI handler to show them; an empty result only shows a
 * toast.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;

import com.ixsavel.radio.R;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.response.GetProgramAllAudiosResponse;
import com.ixsavel.radio.task.ProgramAllTask;

/**
 * Handles the response for requests to get all audio programs.
 */
class AllAudiosCallback extends ProgramAllTask {

    final NewModeActivity activity;

    AllAudiosCallback(NewModeActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object responseData) {
        handleAllAudiosResponse((GetProgramAllAudiosResponse) responseData);
    }

    /**
     * The loading flag is cleared only on a non-empty result; with zero programs, allAudiosList
     * keeps its old contents and no handler message is sent.
     */
    protected void handleAllAudiosResponse(GetProgramAllAudiosResponse response) {
        if (response.data.programs_list.size() > 0) {
            NewModeActivity.setAllAudiosLoading(activity, false);
            NewModeActivity.clearList(activity, activity.allAudiosList);
            activity.allAudiosList.addAll(response.data.programs_list);
            activity.uiHandler.sendEmptyMessage(4097);
        } else {
            ToastUtil.showToast(activity, R.string.empty);
        }
    }
}
