/*
 * Takes a program's fetched audio list, stores it in activity.audioInfoList, sets contentType to 1
 * and plays an audio from it, with listType choosing which pair of level lists is refreshed.
 * listTypes 1, 2 and 3 follow the same steps on different lists. listType -1 picks the starting
 * audio from insertMode, stores the album and program selections, and updates the list buttons. An
 * empty list resets currentProgramIndex to 0 and shows a network error toast.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;

import com.ixsavel.radio.R;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.data.TimeUtil;
import com.ixsavel.radio.response.GetRadioProgramAllAudiosResponse;
import com.ixsavel.radio.task.RadioProgramAllAudiosTask;

/**
 * 节目音频列表获取任务回调
 */
class ProgramAudiosCallback extends RadioProgramAllAudiosTask {
    final NewModeActivity activity;
    private final int listType;
    private final boolean playNow;
    private final int groupType;
    private final int audioIndex;
    private final int position;
    private final boolean keepScroll;
    /**
     * Read only when listType is -1, as are albumItem and programItem, which must be non-null in
     * that case because their getters are called.
     */
    private final int insertMode;
    private final RadioItem albumItem;
    private final RadioItem programItem;

    ProgramAudiosCallback(NewModeActivity activity, Context context, boolean showLoading, int listType, boolean playNow, int groupType, int audioIndex,
                          int position, boolean keepScroll, int insertMode, RadioItem albumItem, RadioItem programItem) {
        super(context, showLoading);
        this.activity = activity;
        this.listType = listType;
        this.playNow = playNow;
        this.groupType = groupType;
        this.audioIndex = audioIndex;
        this.position = position;
        this.keepScroll = keepScroll;
        this.insertMode = insertMode;
        this.albumItem = albumItem;
        this.programItem = programItem;
    }

    @Override
    protected void onSuccess(Object result) {
        handleResponse((GetRadioProgramAllAudiosResponse) result);
    }

    protected void handleResponse(GetRadioProgramAllAudiosResponse response) {
        // response and its data must be non-null; an empty audio list takes the error path at the
        // end.
        if(response.data.audios_info_list.size() > 0){
            // The shared list is replaced wholesale, so no audios from an earlier program remain.
            activity.audioInfoList.clear();
            activity.audioInfoList.addAll(response.data.audios_info_list);
            activity.contentType = 1;
            if(this.listType == 3){
                activity.clearPlaylistTracking(this.playNow);
                // Plays at whatever currentAudioIndex already holds; a failure only shows a toast,
                // and the state updates and startPlay below still run.
                if(!activity.playAudioAt(response.data.audios_info_list, activity.currentAudioIndex)){
                    ToastUtil.showToast(activity,R.string.net_error);
                }

                activity.playSourceType = this.groupType;
                activity.currentRadioIndex = this.audioIndex;
                // -2 resets the index to 0, any index of 0 or more is used as given, and other
                // negative values such as -1 leave the previous index in place.
                if(this.position == -2){
                    activity.currentProgramIndex = 0;
                }
                if(this.position >= 0){
                    activity.currentProgramIndex = this.position;
                }

                activity.updateProgramLists(this.listType, activity.levelThreeItems, activity.levelFourItems, playNow);
                activity.startPlay(this.playNow,true,this.keepScroll);
                // The start text is empty, and the end text is the first audio's duration,
                // formatted by TimeUtil.ensureSeconds.
                activity.updateProgramTimeDisplays("",TimeUtil.ensureSeconds(response.data.audios_info_list.get(0).duration));

            }else if(this.listType == 2){
                activity.clearPlaylistTracking(this.playNow);
                if(!activity.playAudioAt(response.data.audios_info_list, activity.currentAudioIndex)){
                    ToastUtil.showToast(activity,R.string.net_error);
                }

                activity.playSourceType = this.groupType;
                activity.currentRadioIndex = this.audioIndex;
                if(this.position == -2){
                    activity.currentProgramIndex = 0;
                }
                if(this.position >= 0){
                    activity.currentProgramIndex = this.position;
                }

                activity.updateProgramLists(this.listType, activity.levelTwoItems, activity.levelThreeItems, playNow);
                activity.startPlay(this.playNow,true,this.keepScroll);
                activity.updateProgramTimeDisplays("",TimeUtil.ensureSeconds(response.data.audios_info_list.get(0).duration));

            }else if(this.listType == 1){
                activity.clearPlaylistTracking(this.playNow);

                if(!activity.playAudioAt(response.data.audios_info_list, activity.currentAudioIndex)){
                    ToastUtil.showToast(activity,R.string.net_error);
                }

                activity.playSourceType = this.groupType;
                activity.currentRadioIndex = this.audioIndex;
                if(this.position == -2){
                    activity.currentProgramIndex = 0;
                }
                if(this.position >= 0){
                    activity.currentProgramIndex = this.position;
                }

                activity.updateProgramLists(this.listType, activity.levelOneItems, activity.levelTwoItems, playNow);
                activity.startPlay(this.playNow,true,this.keepScroll);
                activity.updateProgramTimeDisplays("",TimeUtil.ensureSeconds(response.data.audios_info_list.get(0).duration));
            }

            // A separate if, not an else-if, but only -1 reaches it, since the branches above
            // require 1, 2 or 3.
            if(this.listType == -1){
                // -2 从最后一条开始播放，-3 从第一条开始播放
                if(this.insertMode == -2){
                    // For example, a list of 5 audios starts at index 4; any insertMode other than
                    // -2 or -3 keeps the current index.
                    activity.currentAudioIndex = response.data.audios_info_list.size() - 1;
                }else if(this.insertMode == -3){
                    activity.currentAudioIndex = 0;
                }

                if(!activity.playAudioAt(response.data.audios_info_list, activity.currentAudioIndex)){
                    ToastUtil.showToast(activity,R.string.net_error);
                }

                // Assigned without the -2 and negative checks used above, so a negative position
                // is stored as it is.
                activity.currentProgramIndex = this.position;

                // The album is stored two levels below playSourceType and the program one level
                // below; for example, with playSourceType 4 these are levels 2 and 3.
                activity.updateProgramIndexAndRadio(activity.playSourceType - 2, this.albumItem.getId(), this.albumItem.getName());
                activity.updateProgramIndexAndRadio(activity.playSourceType - 1, this.programItem.getId(), this.programItem.getName());

                activity.startPlay(this.playNow,false,this.keepScroll);
                activity.updateListButtons();
                // Shows the duration of the audio actually chosen, not the first one as the other
                // branches do.
                activity.updateProgramTimeDisplays("",TimeUtil.ensureSeconds(response.data.audios_info_list.get(activity.currentAudioIndex).duration));
            }

        }else{
            // The audio list is left unchanged, and only the program index and a toast react to
            // the empty result.
            activity.currentProgramIndex = 0;
            ToastUtil.showToast(activity,R.string.net_error);
        }
    }

}
