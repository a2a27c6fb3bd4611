/*
 * Applies a RadioProgramTask result, a list of programs or sub-items, to one of three nested
 * levels of NewModeActivity's browse state and usually starts or refreshes playback. Channel 1
 * works on tagList with currentRadio as parent, channel 2 on programListA under currentTag, and
 * channel 3 on programListB under currentSubTag. The path is chosen in order by whether the list
 * is empty, then by refresh, then by playMode, then by action. Each path ends in startChannelPlay,
 * a UI handler message, adapter updates or a playback call.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;
import android.text.TextUtils;

import com.ixsavel.radio.R;
import com.ixsavel.radio.bean.AlbumInfo;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.response.GetRadioProgramResponse;
import com.ixsavel.radio.task.RadioProgramTask;

/**
 * Handles the response for program/episode list requests.
 * Multi-case handler depending on channel type and action.
 */
class ProgramListCallback extends RadioProgramTask {

    final NewModeActivity activity;
    private final boolean refresh;
    /**
     * channel picks the level, 1, 2 or 3; any other value leaves every channel-specific branch
     * untaken.
     */
    private final int channel;
    private final int albumIndex;
    /**
     * position becomes currentRadioIndex when the result is empty and the list is collapsed, and
     * is otherwise passed on to startChannelPlay.
     */
    private final int position;
    /**
     * offset chooses the program index to start from: -2 means index 0, any value of 0 or more is
     * used as is, and other values such as -1 leave currentProgramIndex unchanged.
     */
    private final int offset;
    /**
     * action selects the path when neither refresh nor playMode 1 applies. Values 1, 2 and 3
     * refill one level's list and post a UI message; -1 updates open lists and caches; -2 replaces
     * allRadioList and plays an episode. Other values only set loadMode.
     */
    private final int action;

    ProgramListCallback(NewModeActivity activity, Context context, boolean showLoading,
                         boolean refresh, int channel, int albumIndex, int position,
                         int offset, int action) {
        super(context, showLoading);
        this.activity = activity;
        this.refresh = refresh;
        this.channel = channel;
        this.albumIndex = albumIndex;
        this.position = position;
        this.offset = offset;
        this.action = action;
    }

    @Override
    protected void onSuccess(Object responseData) {
        handleProgramResponse((GetRadioProgramResponse) responseData);
    }

    protected void handleProgramResponse(GetRadioProgramResponse response) {
        if (response.data.programs_list.size() > 0) {
            // The list state changes here only in playMode 2 once the activity has launched.
            if (activity.playMode == 2 && NewModeActivity.sIsLaunched) {
                activity.setListState(1);
            }
            if (refresh) {
                // On refresh, each channel replaces its level's list, chooses the current item at
                // that level, and hands parent, item, parent list and level list to
                // startChannelPlay. The 3, 4 or 5 passed matches the playSourceType that the
                // empty-result branch assigns to channels 1, 2 and 3.
                if (channel == 1) {
                    NewModeActivity.clearList(activity, activity.tagList);
                    activity.tagList.addAll(response.data.programs_list);
                    AlbumInfo album = null;
                    // albumInfoList indexes 2, 3 and 4 hold the saved AlbumInfo for channels 1, 2
                    // and 3. Each is read only when the list holds it and albumIndex is 0.
                    if (activity.albumInfoList.size() > 2 && albumIndex == 0) {
                        album = activity.albumInfoList.get(2);
                        activity.currentTag = NewModeActivity.pickStartItem(activity, album,
                                activity.tagList, 0, 1);
                        // A null pick returns at once, leaving the refilled tagList in place but
                        // starting nothing.
                        if (activity.currentTag == null) return;
                    } else {
                        // Without a saved AlbumInfo, or when albumIndex is not 0, the first
                        // program is taken; it exists because the response was non-empty.
                        activity.currentTag = activity.tagList.get(0);
                    }
                    NewModeActivity.startChannelPlay(activity, activity.currentRadio, activity.currentTag, 1,
                            activity.radioList, activity.tagList, refresh, 3, position, activity.currentProgramIndex);
                } else if (channel == 2) {
                    NewModeActivity.clearList(activity, activity.programListA);
                    activity.programListA.addAll(response.data.programs_list);
                    AlbumInfo album = null;
                    // This is the same pattern one level down, reading the saved AlbumInfo at
                    // index 3.
                    if (activity.albumInfoList.size() > 3 && albumIndex == 0) {
                        album = activity.albumInfoList.get(3);
                        activity.currentSubTag = NewModeActivity.pickStartItem(activity, album,
                                activity.programListA, 0, 1);
                        if (activity.currentSubTag == null) return;
                    } else {
                        activity.currentSubTag = activity.programListA.get(0);
                    }
                    NewModeActivity.startChannelPlay(activity, activity.currentTag, activity.currentSubTag, 2,
                            activity.tagList, activity.programListA, refresh, 4, position, activity.currentProgramIndex);
                } else if (channel == 3) {
                    NewModeActivity.clearList(activity, activity.programListB);
                    activity.programListB.addAll(response.data.programs_list);
                    AlbumInfo album = null;
                    // This is the third level, reading the saved AlbumInfo at index 4.
                    if (activity.albumInfoList.size() > 4 && albumIndex == 0) {
                        album = activity.albumInfoList.get(4);
                        activity.currentSubSubTag = NewModeActivity.pickStartItem(activity, album,
                                activity.programListB, 0, 1);
                        if (activity.currentSubSubTag == null) return;
                    } else {
                        activity.currentSubSubTag = activity.programListB.get(0);
                    }
                    NewModeActivity.startChannelPlay(activity, activity.currentSubTag, activity.currentSubSubTag, 3,
                            activity.programListA, activity.programListB, refresh, 5, position, activity.currentProgramIndex);
                }
            } else {
                // In playMode 1, no saved AlbumInfo is consulted: the first item of the refilled
                // level always becomes current, and only currentProgramIndex follows offset.
                if (activity.playMode == 1) {
                    if (offset == -2) {
                        activity.currentProgramIndex = 0;
                    }
                    if (offset >= 0) {
                        activity.currentProgramIndex = offset;
                    }
                    if (channel == 1) {
                        NewModeActivity.clearList(activity, activity.tagList);
                        activity.tagList.addAll(response.data.programs_list);
                        activity.currentTag = activity.tagList.get(0);
                        NewModeActivity.startChannelPlay(activity, activity.currentRadio, activity.currentTag, 1,
                                activity.radioList, activity.tagList, refresh, 3, position, activity.currentProgramIndex);
                    } else if (channel == 2) {
                        NewModeActivity.clearList(activity, activity.programListA);
                        activity.programListA.addAll(response.data.programs_list);
                        activity.currentSubTag = activity.programListA.get(0);
                        NewModeActivity.startChannelPlay(activity, activity.currentTag, activity.currentSubTag, 2,
                                activity.tagList, activity.programListA, refresh, 4, position, activity.currentProgramIndex);
                    } else if (channel == 3) {
                        NewModeActivity.clearList(activity, activity.programListB);
                        activity.programListB.addAll(response.data.programs_list);
                        activity.currentSubSubTag = activity.programListB.get(0);
                        NewModeActivity.startChannelPlay(activity, activity.currentSubTag, activity.currentSubSubTag, 3,
                                activity.programListA, activity.programListB, refresh, 5, position, activity.currentProgramIndex);
                    }
                } else {
                    // Every other playMode records loadMode 2 before branching on action.
                    activity.loadMode = 2;
                    RadioItem mAlbum;
                    // Actions 1 to 3 refill tagList, programListA or programListB, reset
                    // startOffset, and leave display to messages 4101, 4102 and 4112 respectively.
                    if (action == 1) {
                        activity.startOffset = 0;
                        NewModeActivity.clearList(activity, activity.tagList);
                        activity.tagList.addAll(response.data.programs_list);
                        activity.uiHandler.sendEmptyMessage(4101);
                    } else if (action == 2) {
                        activity.startOffset = 0;
                        NewModeActivity.clearList(activity, activity.programListA);
                        activity.programListA.addAll(response.data.programs_list);
                        activity.uiHandler.sendEmptyMessage(4102);
                    } else if (action == 3) {
                        activity.startOffset = 0;
                        NewModeActivity.clearList(activity, activity.programListB);
                        activity.programListB.addAll(response.data.programs_list);
                        activity.uiHandler.sendEmptyMessage(4112);
                    } else if (action == -1) {
                        // With no play-list panel, action -1 refills only the deepest level whose
                        // adapter exists, checking programAdapterB, then programAdapterA, then
                        // radioAdapter.
                        if (activity.playListPanel == null) {
                            if (activity.programAdapterB != null) {
                                NewModeActivity.clearList(activity, activity.programListB);
                                activity.programListB.addAll(response.data.programs_list);
                                activity.turntable.setViewModel(true);
                                // attachProgramAdapter's return value is applied as the selection
                                // and redrawn only when it is 0; any other result leaves the
                                // adapter's selection as it was.
                                int temp = NewModeActivity.attachProgramAdapter(activity, 4, activity.programListB,
                                        activity.albumListView, activity.programAdapterB);
                                if (temp == 0) {
                                    activity.programAdapterB.setSelectedPosition(temp);
                                    activity.programAdapterB.notifyDataSetChanged();
                                }
                            } else if (activity.programAdapterA != null) {
                                NewModeActivity.clearList(activity, activity.programListA);
                                activity.programListA.addAll(response.data.programs_list);
                                activity.turntable.setViewModel(true);
                                int temp = NewModeActivity.attachProgramAdapter(activity, 3, activity.programListA,
                                        activity.programListView, activity.programAdapterA);
                                if (temp == 0) {
                                    activity.programAdapterA.setSelectedPosition(temp);
                                    activity.programAdapterA.notifyDataSetChanged();
                                }
                            } else if (activity.radioAdapter != null) {
                                NewModeActivity.clearList(activity, activity.tagList);
                                activity.tagList.addAll(response.data.programs_list);
                                activity.turntable.setViewModel(true);
                                int temp = NewModeActivity.attachProgramAdapter(activity, 2, activity.tagList,
                                        activity.radioListView, activity.radioAdapter);
                                if (temp == 0) {
                                    activity.radioAdapter.setSelectedPosition(temp);
                                    activity.radioAdapter.notifyDataSetChanged();
                                }
                            }
                            // The result is also cached, with the flag false, when the station at
                            // currentRadioIndex is the one held in currentAlbum, matched by play
                            // id and by equal non-empty names. A null currentAlbum or an index
                            // beyond fmList skips this.
                            if (activity.currentRadioIndex < activity.fmList.size()) {
                                mAlbum = activity.fmList.get(activity.currentRadioIndex);
                                if (activity.currentAlbum != null && !TextUtils.isEmpty(mAlbum.getName()) &&
                                        !TextUtils.isEmpty(activity.currentAlbum.mName) &&
                                        mAlbum.getId() == activity.currentAlbum.mPlayId &&
                                        mAlbum.getName().equals(activity.currentAlbum.mName)) {
                                    NewModeActivity.cacheProgramList(activity, response.data.programs_list, false);
                                    if (activity.albumAdapter != null) {
                                        activity.albumAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            // With the panel open, the list is cached with the flag true and
                            // copied into albumList, which the albumAdapter below displays.
                            NewModeActivity.cacheProgramList(activity, response.data.programs_list, true);
                            NewModeActivity.clearList(activity, activity.albumList);
                            activity.albumList.addAll(response.data.programs_list);
                            if (activity.channelAdapter != null) {
                                // currentProgramIndex is recomputed from allRadioList only when a
                                // channel adapter exists; otherwise the index left by earlier
                                // calls is the one selected in albumAdapter.
                                activity.currentProgramIndex = NewModeActivity.findCurrentIndex(activity, activity.allRadioList, activity.channelAdapter);
                            }
                            if (activity.albumAdapter != null) {
                                activity.albumAdapter.setSelectedPosition(activity.currentProgramIndex);
                                activity.albumAdapter.notifyDataSetChanged();
                            }
                            // After launch, the deepest open level is also refilled, but only if
                            // its current item is the same station as fmList at currentRadioIndex,
                            // by id and by equal non-empty name; otherwise that level keeps its
                            // contents.
                            if (NewModeActivity.sIsLaunched && activity.currentRadioIndex < activity.fmList.size()) {
                                mAlbum = activity.fmList.get(activity.currentRadioIndex);
                                if (activity.programAdapterB != null) {
                                    if (activity.currentSubSubTag != null && !TextUtils.isEmpty(activity.currentSubSubTag.getName()) &&
                                            !TextUtils.isEmpty(mAlbum.getName()) && activity.currentSubSubTag.getId() == mAlbum.getId() &&
                                            activity.currentSubSubTag.getName().equals(mAlbum.getName())) {
                                        NewModeActivity.clearList(activity, activity.programListB);
                                        activity.programListB.addAll(response.data.programs_list);
                                        activity.programAdapterB.setSelectedPosition(activity.currentProgramIndex);
                                        activity.programAdapterB.notifyDataSetChanged();
                                        activity.turntable.setViewModel(true);
                                    }
                                } else if (activity.programAdapterA != null) {
                                    if (activity.currentSubTag != null && !TextUtils.isEmpty(activity.currentSubTag.getName()) &&
                                            !TextUtils.isEmpty(mAlbum.getName()) && activity.currentSubTag.getId() == mAlbum.getId() &&
                                            activity.currentSubTag.getName().equals(mAlbum.getName())) {
                                        NewModeActivity.clearList(activity, activity.programListA);
                                        activity.programListA.addAll(response.data.programs_list);
                                        activity.programAdapterA.setSelectedPosition(activity.currentProgramIndex);
                                        activity.programAdapterA.notifyDataSetChanged();
                                        activity.turntable.setViewModel(true);
                                    }
                                } else if (activity.radioAdapter != null) {
                                    if (activity.currentRadio != null && !TextUtils.isEmpty(activity.currentRadio.getName()) &&
                                            !TextUtils.isEmpty(mAlbum.getName()) && activity.currentRadio.getId() == mAlbum.getId() &&
                                            activity.currentRadio.getName().equals(mAlbum.getName())) {
                                        NewModeActivity.clearList(activity, activity.tagList);
                                        activity.tagList.addAll(response.data.programs_list);
                                        activity.radioAdapter.setSelectedPosition(activity.currentProgramIndex);
                                        activity.radioAdapter.notifyDataSetChanged();
                                        activity.turntable.setViewModel(true);
                                    }
                                }
                            }
                        }
                    } else if (action == -2) {
                        // action -2 replaces allRadioList with the episodes and plays the one at
                        // currentProgramIndex. currentRadioIndex must index fmList and
                        // currentProgramIndex must index the new allRadioList, or get throws
                        // IndexOutOfBoundsException.
                        activity.refreshPending = true;
                        if (offset == -2) {
                            activity.currentProgramIndex = 0;
                        }
                        if (offset >= 0) {
                            activity.currentProgramIndex = offset;
                        }
                        NewModeActivity.clearList(activity, activity.allRadioList);
                        activity.allRadioList.addAll(response.data.programs_list);
                        RadioItem currentChannel = activity.fmList.get(activity.currentRadioIndex);
                        RadioItem episodeItem = activity.allRadioList.get(activity.currentProgramIndex);
                        // A vod item with play_type 2, or an album item with play_type 1, is
                        // played directly from its first vod; every other combination, including
                        // any other getAlbumOrVod value, goes through playAlbumItem.
                        if ((episodeItem.getAlbumOrVod().equals("vod") && episodeItem.getPlay_type() == 2) ||
                                (episodeItem.getAlbumOrVod().equals("album") && episodeItem.getPlay_type() == 1)) {
                            // A false return shows a toast but does not stop the steps below.
                            if (!NewModeActivity.playVodItem(activity, episodeItem.getFirstVod())) {
                                ToastUtil.showToast(activity, R.string.empty);
                            }
                            activity.loadStage = 1;
                            // The channel and the episode are recorded at playSourceType minus 2
                            // and minus 1 before playback starts; with playSourceType 5 that gives
                            // 3 for the channel and 4 for the episode.
                            NewModeActivity.playItem(activity, activity.playSourceType - 2, currentChannel.getId(), currentChannel.getName());
                            NewModeActivity.playItem(activity, activity.playSourceType - 1, episodeItem.getId(), episodeItem.getName());
                            NewModeActivity.startPlayback(activity, false, false, false);
                        } else {
                            NewModeActivity.playAlbumItem(activity, currentChannel, episodeItem, -1, false, activity.playSourceType, activity.currentRadioIndex, activity.currentProgramIndex, false, -3);
                        }
                        // After playback starts, each channel marks currentRadioIndex in its
                        // parent level's adapter. Once launched, it copies the episodes into its
                        // own level list, with the channel item as that level's parent.
                        if (channel == 1) {
                            if (activity.tagListView != null) {
                                activity.tagAdapter.setSelectedPosition(activity.currentRadioIndex);
                            }
                            if (NewModeActivity.sIsLaunched) {
                                NewModeActivity.clearList(activity, activity.tagList);
                                activity.tagList.addAll(response.data.programs_list);
                                activity.currentRadio = currentChannel;
                                // When the level adapter exists, it is reset to the first row,
                                // with no marker and view mode 2, and scrolled to the top.
                                // Otherwise, if the play view exists, auto-play state is primed
                                // and a UI message is posted.
                                if (activity.radioAdapter != null) {
                                    activity.radioAdapter.setSelectedPosition(0);
                                    activity.radioAdapter.setMarkerPosition(-1);
                                    activity.radioAdapter.setViewMode(2);
                                    activity.radioAdapter.notifyDataSetChanged();
                                    if (activity.radioListView != null) {
                                        activity.radioListView.setSelection(0);
                                    }
                                    if (activity.radioNameView != null && activity.currentRadio != null) {
                                        activity.radioNameView.setText(currentChannel.getName());
                                    }
                                } else if (activity.playView != null) {
                                    activity.startOffset = 0;
                                    activity.autoPlayPending = true;
                                    activity.playCounter = 1;
                                    // The radio type is taken from the newly set current item
                                    // before loadMode 2 and message 4101 hand off to the UI.
                                    int programType = activity.currentRadio.getProgramType();
                                    activity.setRadioType(programType);
                                    activity.loadMode = 2;
                                    activity.uiHandler.sendEmptyMessage(4101);
                                }
                            }
                        } else if (channel == 2) {
                            // Channel 2 takes the same steps with programListA, currentTag and
                            // message 4102.
                            if (activity.radioAdapter != null) {
                                activity.radioAdapter.setSelectedPosition(activity.currentRadioIndex);
                            }
                            if (NewModeActivity.sIsLaunched) {
                                NewModeActivity.clearList(activity, activity.programListA);
                                activity.programListA.addAll(response.data.programs_list);
                                activity.currentTag = currentChannel;
                                if (activity.programAdapterA != null) {
                                    activity.programAdapterA.setSelectedPosition(0);
                                    activity.programAdapterA.setMarkerPosition(-1);
                                    activity.programAdapterA.setViewMode(2);
                                    activity.programAdapterA.notifyDataSetChanged();
                                    if (activity.programListView != null) {
                                        activity.programListView.setSelection(0);
                                    }
                                    if (activity.programNameViewA != null && activity.currentTag != null) {
                                        activity.programNameViewA.setText(currentChannel.getName());
                                    }
                                } else if (activity.playView != null) {
                                    activity.startOffset = 0;
                                    activity.autoPlayPending = true;
                                    activity.playCounter = 1;
                                    int programType = activity.currentTag.getProgramType();
                                    activity.setRadioType(programType);
                                    activity.loadMode = 2;
                                    activity.uiHandler.sendEmptyMessage(4102);
                                }
                            }
                        } else if (channel == 3) {
                            // Channel 3 takes the same steps with programListB, currentSubTag and
                            // message 4112.
                            if (activity.programAdapterA != null) {
                                activity.programAdapterA.setSelectedPosition(activity.currentRadioIndex);
                            }
                            if (NewModeActivity.sIsLaunched) {
                                NewModeActivity.clearList(activity, activity.programListB);
                                activity.programListB.addAll(response.data.programs_list);
                                activity.currentSubTag = currentChannel;
                                if (activity.programAdapterB != null) {
                                    activity.programAdapterB.setSelectedPosition(0);
                                    activity.programAdapterB.setMarkerPosition(-1);
                                    activity.programAdapterB.setViewMode(2);
                                    activity.programAdapterB.notifyDataSetChanged();
                                    if (activity.albumListView != null) {
                                        activity.albumListView.setSelection(0);
                                    }
                                    if (activity.programNameViewB != null) {
                                        activity.programNameViewB.setText(currentChannel.getName());
                                    }
                                } else if (activity.playView != null) {
                                    activity.startOffset = 0;
                                    activity.autoPlayPending = true;
                                    activity.playCounter = 1;
                                    int programType = activity.currentSubTag.getProgramType();
                                    activity.setRadioType(programType);
                                    activity.loadMode = 2;
                                    activity.uiHandler.sendEmptyMessage(4112);
                                }
                            }
                        }
                    }
                }
            }
        } else if (activity.isListCollapsed()) {
            // An empty result with the list collapsed makes position the current station index
            // instead of showing a toast. refreshPending and loadStage are reset before the
            // channel branch, so they change even for a channel other than 1, 2 or 3.
            activity.refreshPending = false;
            activity.loadStage = 1;
            activity.currentRadioIndex = position;
            // Each channel records its playSourceType (3, 4 or 5). After launch, it puts back its
            // cached level list, then clears that level's adapter, cache and current item.
            if (channel == 1) {
                activity.playSourceType = 3;
                if (NewModeActivity.sIsLaunched && activity.cachedTagList != null) {
                    NewModeActivity.restoreCachedList(activity, activity.cachedTagList, activity.tagList, false);
                    activity.radioAdapter = null;
                    activity.cachedTagList = null;
                    activity.currentTag = null;
                }
                if (activity.tagAdapter != null) {
                    activity.tagAdapter.setSelectedPosition(activity.currentRadioIndex);
                }
            } else if (channel == 2) {
                activity.playSourceType = 4;
                if (NewModeActivity.sIsLaunched && activity.cachedProgramListA != null) {
                    NewModeActivity.restoreCachedList(activity, activity.cachedProgramListA, activity.programListA, false);
                    activity.programAdapterA = null;
                    activity.cachedProgramListA = null;
                    activity.currentTag = null;
                }
                if (activity.radioAdapter != null) {
                    activity.radioAdapter.setSelectedPosition(activity.currentRadioIndex);
                }
            } else if (channel == 3) {
                activity.playSourceType = 5;
                if (NewModeActivity.sIsLaunched && activity.cachedProgramListB != null) {
                    NewModeActivity.restoreCachedList(activity, activity.cachedProgramListB, activity.programListB, false);
                    activity.programAdapterB = null;
                    activity.cachedProgramListB = null;
                    activity.currentSubTag = null;
                }
                if (activity.programAdapterA != null) {
                    activity.programAdapterA.setSelectedPosition(activity.currentRadioIndex);
                }
            }
            // The title views are updated only when position falls inside fmList, and the same
            // station is passed as both arguments.
            if (activity.currentRadioIndex < activity.fmList.size()) {
                NewModeActivity.syncChannelList(activity, channel, activity.fmList);
                NewModeActivity.updateTitleViews(activity, activity.playSourceType,
                        activity.fmList.get(activity.currentRadioIndex),
                        activity.fmList.get(activity.currentRadioIndex));
            }
            // The no-data state is shown whether or not the index was in range.
            activity.showNoDataState();
        } else {
            ToastUtil.showToast(activity, R.string.empty);
        }
    }
}
