/*
 * Takes a fetched live program list and, from the flags captured at construction, starts live
 * playback, refreshes one of the activity's program lists, or only posts a UI message. onSuccess
 * casts the result and passes it to handleResponse. That method first numbers each program's
 * liveId, then takes one branch, tested in this order: playNow, action -4, action -3, liveMode 1
 * (split on action -2), and finally a fallback chosen by listType. Most branches move
 * response.data into a NewModeActivity field and null it on the response, so the activity holds
 * the list from then on. A null response, or one with no programs, resets the live flags. If the
 * response is not null, the code may still try to start live playback with that empty data.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.ixsavel.radio.R;
import com.ixsavel.radio.bean.AlbumInfo;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.response.PlayLiveResponse;
import com.ixsavel.radio.response.PlayLiveResponse.PlayLiveList;
import com.ixsavel.radio.task.PlayLiveTask;

/**
 * 直播节目列表获取回调。
 */
class PlayLiveCallback extends PlayLiveTask {
    /**
     * The activity whose fields every branch reads and writes; this callback keeps no state of its
     * own beyond the constructor flags.
     */
    final NewModeActivity activity;
    /**
     * When true, the first branch runs whatever action holds, and startPlay is called with true.
     */
    private final boolean playNow;
    /**
     * Copied into activity.currentRadioIndex by the playing branches and passed on to
     * playFromProgramList and tryPlayLive*.
     */
    private final int audioIndex;
    /**
     * Value 1 works on levelTwoItems with playSourceType 3, value 2 on levelThreeItems with
     * playSourceType 4, and -1, in the fallback only, replays near the current program.
     */
    private final int listType;
    /**
     * Values -4, -3 and -2 each pick their own branch; other values fall through to the liveMode
     * test or the fallback.
     */
    private final int action;
    /**
     * Program index that the -4 and -3 branches highlight and start; other branches take the index
     * from getLastPlayedProgramIndex.
     */
    private final int position;

    PlayLiveCallback(NewModeActivity activity, Context context, boolean showLoading,
                     boolean playNow, int audioIndex, int listType, int action, int position) {
        // showLoading is handed to the task base class; this class only hides activity.loadingView
        // once the result arrives.
        super(context, showLoading);
        this.activity = activity;
        this.playNow = playNow;
        this.audioIndex = audioIndex;
        this.listType = listType;
        this.action = action;
        this.position = position;
    }

    @Override
    protected void onSuccess(Object result) {
        // The task result is expected to be a PlayLiveResponse; any other type throws
        // ClassCastException here.
        handleResponse((PlayLiveResponse) result);
    }

    /**
     * The branches are exclusive and tested in a fixed order, so a request with playNow set never
     * reaches the action-based branches, and action -4 or -3 wins over liveMode.
     */
    protected void handleResponse(PlayLiveResponse response) {
        // Hidden before any branch runs, so the loading view also goes away on the null and
        // empty-list paths.
        if(activity.loadingView != null){
            activity.loadingView.setVisibility(View.GONE);
        }
        // A non-null response with at least one program goes through the branches below; a null
        // response or an empty list goes to the reset block at the end.
        if(response != null && response.data.fm_program_list.size() > 0){
            // 直播节目的 liveId 从 1000 开始按顺序编号
            for(int i=0;i<response.data.fm_program_list.size();i++){
                // For example, a list of three programs gets liveId 1000, 1001 and 1002, replacing
                // whatever ids came with the response.
                response.data.fm_program_list.get(i).liveId = i + 1000;
            }
            // Runs before the branch choice, so anything switchLiveMode changes is already in
            // place when liveMode is tested further down.
            if(activity.liveMode == 2 && NewModeActivity.sIsLaunched){
                activity.switchLiveMode(1);
            }
            if(playNow){
                // Immediate playback: the list becomes currentLiveData, the default program is
                // started, the level list chosen by listType is refilled, and startPlay is called
                // with playNow true.
                activity.playType = 3;
                activity.currentLiveData = response.data;
                // Clearing the response's reference leaves the list reachable only through the
                // activity.
                response.data = null;
                activity.contentType = 2;
                // Index -1 lets startLiveProgram choose the program; the result is not tested
                // here, and the later steps run either way.
                activity.startLiveProgram(activity.currentLiveData, -1, true);
                activity.liveProgramLoaded = true;
                activity.currentRadioIndex = this.audioIndex;
                // This index is used directly with get on levelTwoItems or levelThreeItems below,
                // so it must lie within the new list's size.
                activity.currentProgramIndex = activity.getLastPlayedProgramIndex(activity.currentLiveData);
                // A listType other than 1 or 2 skips the list refill and selection, but playback
                // and the time display below still run.
                if (this.listType == 1) {
                    activity.clearProgramList(activity.levelTwoItems);
                    activity.levelTwoItems.addAll(activity.currentLiveData.fm_program_list);
                    activity.selectedItemThree = activity.levelTwoItems.get(activity.currentProgramIndex);
                    activity.playSourceType = 3;
                    // The parent level list and the refilled child list are passed together so
                    // both can be redrawn for this listType.
                    activity.updateProgramLists(this.listType, activity.levelOneItems, activity.levelTwoItems, playNow);
                } else if (this.listType == 2) {
                    activity.clearProgramList(activity.levelThreeItems);
                    activity.levelThreeItems.addAll(activity.currentLiveData.fm_program_list);
                    activity.selectedItemFour = activity.levelThreeItems.get(activity.currentProgramIndex);
                    activity.playSourceType = 4;
                    activity.updateProgramLists(this.listType, activity.levelTwoItems, activity.levelThreeItems, playNow);
                }
                activity.startPlay(this.playNow, true, false);
                // The index is asked for again rather than taken from currentProgramIndex, and the
                // chosen program's start and end times are shown.
                PlayLiveList program = activity.currentLiveData.fm_program_list.get(activity.getLastPlayedProgramIndex(activity.currentLiveData));
                activity.updateProgramTimeDisplays(program.start_time, program.end_time);
            }else if(action == -4){

                // Action -4 fills the live program panel and starts the program at position; it
                // changes nothing unless liveProgramView exists, though currentLiveData and
                // playType are set first in every case.
                activity.playType = 3;
                activity.currentLiveData = response.data;
                response.data = null;
                if(activity.liveProgramView != null){
                    activity.liveProgramLoaded = true;
                    activity.clearProgramList(activity.liveProgramItems);
                    activity.liveProgramItems.addAll(activity.currentLiveData.fm_program_list);
                    if (activity.liveProgramAdapter != null) {
                        // The highlight moves to position only in view mode 2; in other modes the
                        // adapter just reloads its data.
                        if(activity.liveProgramAdapter.getViewMode() == 2) {
                            activity.liveProgramAdapter.setSelectedPosition(position);
                        }
                        activity.liveProgramAdapter.notifyDataSetChanged();
                    }

                    // Content type, program index, stored selection and playback are updated only
                    // when startLiveProgram reports success for position.
                    if(activity.startLiveProgram(activity.currentLiveData, position, true)){
                        activity.contentType = 2;
                        activity.currentProgramIndex = position;
                        RadioItem program = activity.liveProgramItems.get(activity.currentProgramIndex);
                        // The level passed is one below playSourceType; for example,
                        // playSourceType 3 gives level 2, paired with the selected item's id and
                        // name.
                        activity.updateProgramIndexAndRadio(activity.playSourceType - 1, program.getId(), program.getName());
                        activity.startPlay(false, false, false);
                        activity.updateListButtons();
                    }
                }
            }else if(action == -3){
                // Action -3 keeps playType as it is, refills the level list chosen by listType
                // and, if the program at position starts, hands off to playFromProgramList.
                activity.currentLiveData = response.data;
                response.data = null;
                if(this.listType == 1){
                    // Nothing is refilled or played unless the matching list view exists;
                    // currentLiveData has already been replaced by then.
                    if(activity.levelTwoView != null){
                        activity.clearProgramList(activity.levelTwoItems);
                        activity.levelTwoItems.addAll(activity.currentLiveData.fm_program_list);
                        if (activity.levelTwoAdapter != null) {
                            if(activity.levelTwoAdapter.getViewMode() == 2) {
                                activity.levelTwoAdapter.setSelectedPosition(position);
                            }
                            activity.levelTwoAdapter.notifyDataSetChanged();
                        }

                        if(activity.startLiveProgram(activity.currentLiveData, position, true)){
                            // Source type 3 with levelOneItems as parent and levelTwoItems as
                            // child; the listType 2 path below passes 4 with levelTwoItems and
                            // levelThreeItems.
                            activity.playFromProgramList(this.listType, 3, this.audioIndex, position, activity.levelOneItems, activity.levelTwoItems);
                        }
                    }

                } else if(this.listType == 2){
                    if(activity.levelThreeView != null){
                        activity.clearProgramList(activity.levelThreeItems);
                        activity.levelThreeItems.addAll(activity.currentLiveData.fm_program_list);
                        if (activity.levelThreeAdapter != null) {
                            if(activity.levelThreeAdapter.getViewMode() == 2) {
                                activity.levelThreeAdapter.setSelectedPosition(position);
                            }
                            activity.levelThreeAdapter.notifyDataSetChanged();
                        }

                        if(activity.startLiveProgram(activity.currentLiveData, position, true)){
                            activity.playFromProgramList(this.listType, 4, this.audioIndex, position, activity.levelTwoItems, activity.levelThreeItems);
                        }
                    }
                }
            }else if(activity.liveMode == 1){
                // liveMode 1 with action -2: the radio in the parent list is highlighted, then the
                // new list waits in pendingLiveData until startLiveProgram accepts it.
                if(action == -2){
                    if (this.listType == 1) {
                        if (activity.levelOneAdapter != null) {
                            // currentRadioIndex still holds the earlier radio here; it takes
                            // audioIndex only once the program has started.
                            activity.levelOneAdapter.setSelectedPosition(activity.currentRadioIndex);
                        }
                    } else if (this.listType == 2) {
                        if (activity.levelTwoAdapter != null) {
                            activity.levelTwoAdapter.setSelectedPosition(activity.currentRadioIndex);
                        }
                    }
                    // Kept as pending so that, if startLiveProgram fails and the list is not
                    // collapsed, currentLiveData and displayedLiveData keep the earlier list.
                    activity.pendingLiveData = response.data;
                    response.data = null;
                    if(activity.startLiveProgram(activity.pendingLiveData, -1, true)){
                        // On success the pending list is promoted to both currentLiveData and
                        // displayedLiveData, and pendingLiveData is cleared.
                        activity.currentLiveData = activity.pendingLiveData;
                        activity.pendingLiveData = null;
                        activity.displayedLiveData = activity.currentLiveData;
                        activity.contentType = 2;
                        activity.currentRadioIndex = this.audioIndex;
                        activity.currentProgramIndex = activity.getLastPlayedProgramIndex(activity.currentLiveData);
                        if (activity.liveProgramAdapter != null) {
                            activity.liveProgramAdapter.setSelectedPosition(activity.currentProgramIndex);
                        }
                        if (this.listType == 1) {
                            activity.playSourceType = 3;
                            activity.liveProgramLoaded = true;
                            activity.clearProgramList(activity.levelTwoItems);
                            activity.levelTwoItems.addAll(activity.currentLiveData.fm_program_list);
                            activity.scrollProgramListToCurrentPosition(this.listType, activity.levelTwoItems);
                            // The radio comes from radioItems and the program from
                            // liveProgramItems, not from the level list just filled, so both
                            // indexes must be within those lists.
                            RadioItem bhItem = activity.radioItems.get(activity.currentRadioIndex);
                            RadioItem bkItem = activity.liveProgramItems.get(activity.currentProgramIndex);
                            activity.updateSelectedItems(activity.playSourceType, bhItem, bkItem);
                            activity.selectedItemTwo = bhItem;
                            // If launched and the adapter exists, the list is updated in place; if
                            // there is no adapter but programContainer exists, flags are set and
                            // message 4101 is posted to uiHandler instead.
                            if (NewModeActivity.sIsLaunched){
                                if(activity.levelTwoAdapter != null){
                                    activity.levelTwoAdapter.setSelectedPosition(activity.currentProgramIndex);
                                    activity.levelTwoAdapter.setSelectedPosition(activity.currentProgramIndex);
                                    // Switches the level-two list to view mode 2, the same mode
                                    // the -4 and -3 branches test before they move the highlight.
                                    activity.levelTwoAdapter.setViewMode(2);
                                    activity.levelTwoAdapter.notifyDataSetChanged();
                                    if (activity.radioListView != null) {
                                        activity.radioListView.setSelection(activity.currentProgramIndex);
                                    }
                                    if(activity.levelTwoTitleView != null){
                                        // Guards the title lookup, since currentRadioIndex came
                                        // from audioIndex and is not checked against radioItems
                                        // anywhere else here.
                                        if(activity.currentRadioIndex < activity.radioItems.size()){
                                            activity.levelTwoTitleView.setText(activity.radioItems.get(activity.currentRadioIndex).getName());
                                        }
                                    }
                                }else{
                                    if(activity.programContainer != null) {
                                        // The flags are set before sendMessage because the message
                                        // is only queued; the handler reads them when it runs
                                        // later.
                                        activity.programListChanged = true;
                                        activity.listScrollState = 1;
                                        activity.programListSettled = false;
                                        activity.playState = 2;
                                        Message message = activity.uiHandler.obtainMessage();
                                        message.what = 4101;
                                        activity.uiHandler.sendMessage(message);
                                    }
                                }
                            }
                        } else if (this.listType == 2) {
                            // Same steps as listType 1, applied to levelThreeItems, source type 4,
                            // selectedItemThree and message 4102.
                            activity.playSourceType = 4;
                            activity.liveProgramLoaded = true;
                            activity.clearProgramList(activity.levelThreeItems);
                            activity.levelThreeItems.addAll(activity.currentLiveData.fm_program_list);
                            activity.scrollProgramListToCurrentPosition(this.listType, activity.levelThreeItems);
                            RadioItem bhItem = activity.radioItems.get(activity.currentRadioIndex);
                            RadioItem bkItem = activity.liveProgramItems.get(activity.currentProgramIndex);
                            activity.updateSelectedItems(activity.playSourceType, bhItem, bkItem);
                            activity.selectedItemThree = bhItem;
                            if (NewModeActivity.sIsLaunched) {
                                if(activity.levelThreeAdapter != null){
                                    activity.levelThreeAdapter.setSelectedPosition(activity.currentProgramIndex);
                                    activity.levelThreeAdapter.setSelectedPosition(activity.currentProgramIndex);
                                    activity.levelThreeAdapter.setViewMode(2);
                                    activity.levelThreeAdapter.notifyDataSetChanged();
                                    if (activity.programListB != null) {
                                        activity.programListView.setSelection(activity.currentProgramIndex);
                                    }
                                    if(activity.levelThreeTitleView != null){
                                        if(activity.currentRadioIndex < activity.radioItems.size()){
                                            activity.levelThreeTitleView.setText(activity.radioItems.get(activity.currentRadioIndex).getName());
                                        }
                                    }
                                }else{
                                    if(activity.programContainer != null) {
                                        activity.programListChanged = true;
                                        activity.listScrollState = 1;
                                        activity.programListSettled = false;
                                        activity.playState = 2;
                                        Message message = activity.uiHandler.obtainMessage();
                                        message.what = 4102;
                                        activity.uiHandler.sendMessage(message);
                                    }
                                }
                            }
                        }
                        // Playback starts whether or not the activity counts as launched; only the
                        // list redraw depended on sIsLaunched.
                        activity.startPlay(false, false, false);
                        PlayLiveList program = activity.currentLiveData.fm_program_list.get(activity.getLastPlayedProgramIndex(activity.currentLiveData));
                        activity.updateProgramTimeDisplays(program.start_time, program.end_time);
                    }else{
                        // If the start fails but the list is collapsed, the same promotion and
                        // refill run anyway; if it is not collapsed, the data stays in
                        // pendingLiveData and nothing plays.
                        if (activity.isListCollapsed()) {
                            activity.currentLiveData = activity.pendingLiveData;
                            activity.pendingLiveData = null;
                            activity.displayedLiveData = activity.currentLiveData;
                            activity.contentType = 2;
                            activity.currentRadioIndex = this.audioIndex;
                            activity.currentProgramIndex = activity.getLastPlayedProgramIndex(activity.currentLiveData);
                            if (activity.liveProgramAdapter != null) {
                                activity.liveProgramAdapter.setSelectedPosition(activity.currentProgramIndex);
                            }
                            if (this.listType == 1) {
                                activity.playSourceType = 3;
                                activity.liveProgramLoaded = true;
                                activity.clearProgramList(activity.levelTwoItems);
                                activity.levelTwoItems.addAll(activity.currentLiveData.fm_program_list);
                                activity.scrollProgramListToCurrentPosition(this.listType, activity.levelTwoItems);
                                RadioItem bhItem = activity.radioItems.get(activity.currentRadioIndex);
                                RadioItem bkItem = activity.liveProgramItems.get(activity.currentProgramIndex);
                                // Unlike the success path, this fallback does not assign
                                // selectedItemTwo and does not set listScrollState.
                                activity.updateSelectedItems(activity.playSourceType, bhItem, bkItem);
                                if (NewModeActivity.sIsLaunched){
                                    if(activity.levelTwoAdapter != null){
                                        activity.levelTwoAdapter.setSelectedPosition(activity.currentProgramIndex);
                                        activity.levelTwoAdapter.setSelectedPosition(activity.currentProgramIndex);
                                        activity.levelTwoAdapter.setViewMode(2);
                                        activity.levelTwoAdapter.notifyDataSetChanged();
                                        if (activity.radioListView != null) {
                                            activity.radioListView.setSelection(activity.currentProgramIndex);
                                        }
                                        if(activity.levelTwoTitleView != null){
                                            if(activity.currentRadioIndex < activity.radioItems.size()){
                                                activity.levelTwoTitleView.setText(activity.radioItems.get(activity.currentRadioIndex).getName());
                                            }
                                        }
                                    }else{
                                        if(activity.programContainer != null) {
                                            activity.programListChanged = true;
                                            activity.programListSettled = false;
                                            activity.playState = 2;
                                            Message message = activity.uiHandler.obtainMessage();
                                            message.what = 4101;
                                            activity.uiHandler.sendMessage(message);
                                        }
                                    }
                                }
                            } else if (this.listType == 2) {
                                activity.playSourceType = 4;
                                activity.liveProgramLoaded = true;
                                activity.clearProgramList(activity.levelThreeItems);
                                activity.levelThreeItems.addAll(activity.currentLiveData.fm_program_list);
                                activity.scrollProgramListToCurrentPosition(this.listType, activity.levelThreeItems);
                                RadioItem bhItem = activity.radioItems.get(activity.currentRadioIndex);
                                RadioItem bkItem = activity.liveProgramItems.get(activity.currentProgramIndex);
                                activity.updateSelectedItems(activity.playSourceType, bhItem, bkItem);
                                if (NewModeActivity.sIsLaunched) {
                                    if(activity.levelThreeAdapter != null){
                                        activity.levelThreeAdapter.setSelectedPosition(activity.currentProgramIndex);
                                        activity.levelThreeAdapter.setSelectedPosition(activity.currentProgramIndex);
                                        activity.levelThreeAdapter.setViewMode(2);
                                        activity.levelThreeAdapter.notifyDataSetChanged();
                                        if (activity.programListB != null) {
                                            activity.programListView.setSelection(activity.currentProgramIndex);
                                        }
                                        if(activity.levelThreeTitleView != null){
                                            if(activity.currentRadioIndex < activity.radioItems.size()){
                                                activity.levelThreeTitleView.setText(activity.radioItems.get(activity.currentRadioIndex).getName());
                                            }
                                        }
                                    }else{
                                        activity.programListChanged = true;
                                        activity.programListSettled = false;
                                        activity.playState = 2;
                                        Message message = activity.uiHandler.obtainMessage();
                                        message.what = 4102;
                                        activity.uiHandler.sendMessage(message);
                                    }
                                }
                            }
                            activity.startPlay(false, false, false);
                            PlayLiveList program = activity.currentLiveData.fm_program_list.get(activity.getLastPlayedProgramIndex(activity.currentLiveData));
                            activity.updateProgramTimeDisplays(program.start_time, program.end_time);
                        }
                    }
                }else{
                    // liveMode 1 with any action other than -2: as above, but lists are redrawn
                    // through updateProgramLists, and startPlay gets true as its second argument.
                    activity.pendingLiveData = response.data;
                    response.data = null;
                    if(activity.startLiveProgram(activity.pendingLiveData, -1, true)){
                        activity.liveProgramLoaded = true;
                        activity.currentLiveData = activity.pendingLiveData;
                        activity.pendingLiveData = null;
                        activity.displayedLiveData = activity.currentLiveData;
                        activity.contentType = 2;
                        activity.currentRadioIndex = this.audioIndex;
                        activity.currentProgramIndex = activity.getLastPlayedProgramIndex(activity.currentLiveData);
                        if (this.listType == 1) {
                            activity.playSourceType = 3;
                            activity.clearProgramList(activity.levelTwoItems);
                            activity.levelTwoItems.addAll(activity.currentLiveData.fm_program_list);
                            activity.updateProgramLists(this.listType, activity.levelOneItems, activity.levelTwoItems, playNow);
                            // The selection is taken from the just-filled levelTwoItems at the
                            // program index, whereas the -2 path reads liveProgramItems.
                            activity.selectedItemThree = activity.levelTwoItems.get(activity.currentProgramIndex);
                        } else if (this.listType == 2) {
                            activity.playSourceType = 4;
                            activity.clearProgramList(activity.levelThreeItems);
                            activity.levelThreeItems.addAll(activity.currentLiveData.fm_program_list);
                            activity.updateProgramLists(this.listType, activity.levelTwoItems, activity.levelThreeItems, playNow);
                            activity.selectedItemFour = activity.levelThreeItems.get(activity.currentProgramIndex);
                        }
                        activity.startPlay(false, true, false);
                        PlayLiveList program = activity.currentLiveData.fm_program_list.get(activity.getLastPlayedProgramIndex(activity.currentLiveData));
                        activity.updateProgramTimeDisplays(program.start_time, program.end_time);
                    }else{
                        // If the start fails and the list is collapsed, the steps above are
                        // repeated; otherwise the list stays pending and nothing plays.
                        if (activity.isListCollapsed()) {
                            activity.liveProgramLoaded = true;
                            activity.currentLiveData = activity.pendingLiveData;
                            activity.pendingLiveData = null;
                            activity.displayedLiveData = activity.currentLiveData;
                            activity.contentType = 2;
                            activity.currentRadioIndex = this.audioIndex;
                            activity.currentProgramIndex = activity.getLastPlayedProgramIndex(activity.currentLiveData);
                            if (this.listType == 1) {
                                activity.playSourceType = 3;
                                activity.clearProgramList(activity.levelTwoItems);
                                activity.levelTwoItems.addAll(activity.currentLiveData.fm_program_list);
                                activity.updateProgramLists(this.listType, activity.levelOneItems, activity.levelTwoItems, playNow);
                                activity.selectedItemThree = activity.levelTwoItems.get(activity.currentProgramIndex);
                            } else if (this.listType == 2) {
                                activity.playSourceType = 4;
                                activity.clearProgramList(activity.levelThreeItems);
                                activity.levelThreeItems.addAll(activity.currentLiveData.fm_program_list);
                                activity.updateProgramLists(this.listType, activity.levelTwoItems, activity.levelThreeItems, playNow);
                                activity.selectedItemFour = activity.levelThreeItems.get(activity.currentProgramIndex);
                            }
                            activity.startPlay(false, true, false);
                            PlayLiveList program = activity.currentLiveData.fm_program_list.get(activity.getLastPlayedProgramIndex(activity.currentLiveData));
                            activity.updateProgramTimeDisplays(program.start_time, program.end_time);
                        }
                    }
                }
            }else{
                // Fallback for requests with no playNow, no action -4 or -3, and liveMode other
                // than 1; playState is set to 2 for every listType, -1 included.
                activity.playState = 2;
                if(this.listType == 1){
                    // Only displayedLiveData is replaced, not currentLiveData, so playback keeps
                    // using the previous list while message 4101 is posted.
                    activity.liveListState = 1;
                    activity.displayedLiveData = response.data;
                    response.data = null;
                    activity.clearProgramList(activity.levelTwoItems);
                    activity.levelTwoItems.addAll(activity.displayedLiveData.fm_program_list);
                    Message message = activity.uiHandler.obtainMessage();
                    message.what = 4101;
                    activity.uiHandler.sendMessage(message);
                }else if(this.listType == 2){
                    activity.liveListState = 1;
                    activity.displayedLiveData = response.data;
                    response.data = null;
                    activity.clearProgramList(activity.levelThreeItems);
                    activity.levelThreeItems.addAll(activity.displayedLiveData.fm_program_list);
                    Message message = activity.uiHandler.obtainMessage();
                    message.what = 4102;
                    activity.uiHandler.sendMessage(message);
                }else if(this.listType == -1){
                    // listType -1 swaps in the new list as currentLiveData and resumes the nearest
                    // playable program at or before the old program index.
                    int tempBkProgramIndex = activity.currentProgramIndex;
                    activity.currentLiveData = response.data;
                    response.data = null;
                    // Stays 0 if no program is playable; the check that follows then fails and the
                    // error toast is shown.
                    int lastPlayedProgramIndex = 0;
                    // Walks backward from the old index, or the new list's last when it is shorter;
                    // for example, from 3 with programs 3 and 2 unplayable it stops at 1.
                    int startTime = Math.min(tempBkProgramIndex, activity.currentLiveData.fm_program_list.size() - 1);
                    // 从当前位置向前查找可播放的节目
                    do{
                        if(activity.isProgramPlayable(activity.currentLiveData.fm_program_list.get(startTime))){
                            lastPlayedProgramIndex = startTime;
                            break;
                        }
                        startTime--;
                    }while(startTime >= 0);
                    // Tested again because the search leaves the index at 0 both when program 0 is
                    // playable and when nothing is.
                    if(activity.isProgramPlayable(activity.currentLiveData.fm_program_list.get(lastPlayedProgramIndex))){
                        PlayLiveList program = activity.currentLiveData.fm_program_list.get(lastPlayedProgramIndex);
                        if(activity.startLiveProgram(activity.currentLiveData, lastPlayedProgramIndex, true)){
                            // response.data was already cleared above, so the list reaches
                            // playLiveFromResponse only through the activity and the program
                            // passed with it.
                            activity.playLiveFromResponse(response, lastPlayedProgramIndex, program);
                        }else{
                            if(activity.isListCollapsed()){
                                // If startLiveProgram fails, playback still goes ahead when the
                                // list is collapsed; otherwise nothing happens.
                                activity.playLiveFromResponse(response, lastPlayedProgramIndex, program);
                            }
                        }
                    }else{
                        // The stored index moves forward by one, for example from 3 to 4, before
                        // the network error toast is shown.
                        activity.currentProgramIndex += 1;
                        ToastUtil.showToast(activity, R.string.net_error);
                    }
                }
            }
        }else{
            // The reset runs before the null test, so even a null response clears
            // liveProgramLoaded, the program index and liveListState.
            activity.liveProgramLoaded = false;
            activity.currentProgramIndex = 0;
            activity.liveListState = 0;
            // A null response has no data to start.
            if(response == null) return;
            // For actions other than -2, an attempt is still made to start live playback with the
            // empty data, and the album path is rebuilt if it starts.
            if(this.action != -2){
                if (this.listType == 1) {
                    activity.pendingLiveData = response.data;
                    response.data = null;
                    if (activity.startLiveProgram(activity.pendingLiveData, -1, true)) {
                        activity.currentLiveData = activity.pendingLiveData;
                        activity.pendingLiveData = null;
                        activity.playState = 1;
                        activity.contentType = 2;
                        activity.playSourceType = 3;
                        activity.currentRadioIndex = this.audioIndex;
                        // Both list arguments are levelOneItems; the listType 2 path passes
                        // levelTwoItems twice.
                        activity.updateProgramLists(this.listType, activity.levelOneItems, activity.levelOneItems, playNow);
                        // Rebuilt from scratch: for listType 1 it ends with four entries,
                        // selectedItemOne, selectedItemTwo twice, and an AlbumInfo with mPlayId
                        // -3.
                        activity.albumInfoList.clear();
                        activity.albumInfoList.add(activity.findProgramItem(activity.selectedItemOne));
                        activity.albumInfoList.add(activity.findProgramItem(activity.selectedItemTwo));
                        activity.albumInfoList.add(activity.findProgramItem(activity.selectedItemTwo));
                        AlbumInfo albumInfo = new AlbumInfo();
                        albumInfo.mPlayId = -3;
                        activity.albumInfoList.add(albumInfo);
                        activity.startPlay(false,false,false);
                    }
                } else if (this.listType == 2) {
                    activity.pendingLiveData = response.data;
                    response.data = null;
                    if (activity.startLiveProgram(activity.pendingLiveData, -1, true)) {
                        if (activity.selectedItemTwo != null) {
                            // String concatenation turns a null name into the text "null" rather
                            // than throwing.
                            activity.playingTitle = "" + activity.selectedItemTwo.getName();
                        }
                        activity.currentLiveData = activity.pendingLiveData;
                        activity.playState = 1;
                        activity.contentType = 2;
                        activity.playSourceType = 4;
                        activity.currentRadioIndex = this.audioIndex;
                        activity.updateProgramLists(this.listType, activity.levelTwoItems, activity.levelTwoItems, playNow);
                        activity.albumInfoList.clear();
                        // For listType 2 the rebuilt list has five entries: selectedItemOne,
                        // selectedItemTwo, selectedItemThree twice, and the -3 marker.
                        activity.albumInfoList.add(activity.findProgramItem(activity.selectedItemOne));
                        activity.albumInfoList.add(activity.findProgramItem(activity.selectedItemTwo));
                        activity.albumInfoList.add(activity.findProgramItem(activity.selectedItemThree));
                        activity.albumInfoList.add(activity.findProgramItem(activity.selectedItemThree));
                        AlbumInfo albumInfo = new AlbumInfo();
                        albumInfo.mPlayId = -3;
                        activity.albumInfoList.add(albumInfo);
                        activity.startPlay(false,false,false);
                    }
                }
            }else{
                if(this.action == -2){
                    // Action -2 starts with false as the third argument, then hands the data to
                    // tryPlayLiveWithPausedMusic for listType 1 or tryPlayLiveWithPlayingMusic for
                    // listType 2.
                    activity.pendingLiveData = response.data;
                    response.data = null;
                    if(this.listType == 1){
                        if(activity.startLiveProgram(activity.pendingLiveData, -1, false)){
                            activity.tryPlayLiveWithPausedMusic(this.listType, this.audioIndex, activity.pendingLiveData);
                            activity.pendingLiveData = null;
                        }else {
                            // A failed start still hands the data over and shows the no-data state
                            // when the list is collapsed; otherwise it only shows a network error
                            // toast, and the data stays pending.
                            if (activity.isListCollapsed()) {
                                activity.tryPlayLiveWithPausedMusic(this.listType, this.audioIndex, activity.pendingLiveData);
                                activity.pendingLiveData = null;
                                activity.showNoDataState();
                            } else {
                                ToastUtil.showToast(activity, R.string.net_error);
                            }
                        }
                    }else if(this.listType == 2){
                        if(activity.startLiveProgram(activity.pendingLiveData, -1, false)){
                            activity.tryPlayLiveWithPlayingMusic(this.listType, this.audioIndex, activity.pendingLiveData);
                            activity.pendingLiveData = null;
                        }else {
                            if (activity.isListCollapsed()) {
                                activity.tryPlayLiveWithPlayingMusic(this.listType, this.audioIndex, activity.pendingLiveData);
                                activity.pendingLiveData = null;
                                activity.showNoDataState();
                            } else {
                                ToastUtil.showToast(activity, R.string.net_error);
                            }
                        }
                    }
                }
            }
            // Reached by every non-null empty response, whichever action it carried: the time
            // display is set to play_zero_time through "23:59:59".
            activity.updateProgramTimeDisplays(activity.getResources().getString(R.string.play_zero_time), "23:59:59");
        }
    }
}
