/*
 * Applies an AreaFrequencyTask result to NewModeActivity's shared station lists in one of three
 * ways, chosen by the constructor flags. With refresh set, the page is appended to fmList for
 * paging. Otherwise a foreground load replaces tagList and a background load appends to it, and
 * autoPlay then picks a starting station and requests its programs through loadProgramsForAlbum.
 * An empty page ends paging in background mode or shows a toast in the foreground.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;

import com.ixsavel.radio.R;
import com.ixsavel.radio.bean.AlbumInfo;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.response.GetAreaFrequencyResponse;
import com.ixsavel.radio.task.AreaFrequencyTask;

/**
 * Handles the response for area-based frequency requests.
 */
class AreaFrequencyCallback extends AreaFrequencyTask {

    final NewModeActivity activity;
    private final boolean refresh;
    private final int channelIndex;
    private final boolean background;
    private final boolean autoPlay;

    AreaFrequencyCallback(NewModeActivity activity, Context context, boolean showLoading,
                           boolean refresh, int channelIndex, boolean background, boolean autoPlay) {
        super(context, showLoading);
        this.activity = activity;
        this.refresh = refresh;
        this.channelIndex = channelIndex;
        this.background = background;
        this.autoPlay = autoPlay;
    }

    @Override
    protected void onSuccess(Object responseData) {
        handleAreaResponse((GetAreaFrequencyResponse) responseData);
    }

    protected void handleAreaResponse(GetAreaFrequencyResponse response) {
        if (refresh) {
            // A full page means more may follow: with pageLimit 20, a 20-item page sets the flag
            // and a 15-item page clears it. An empty page also clears it, and nothing else happens
            // on refresh.
            NewModeActivity.setHasMoreData(activity, response.data.fm_list.size() == activity.pageLimit);
            if (response.data.fm_list.size() > 0) {
                activity.fmList.addAll(response.data.fm_list);
                // For channelIndex 2, allRadioList is rebuilt as a full copy of the grown fmList,
                // not just the new page.
                if (channelIndex == 2) {
                    activity.allRadioList.clear();
                    activity.allRadioList.addAll(activity.fmList);
                }
                // tagList is extended only when the radio adapter exists, so the visible list
                // grows in step with fmList.
                if (activity.radioAdapter != null) {
                    activity.tagList.addAll(response.data.fm_list);
                    activity.radioAdapter.notifyDataSetChanged();
                }
                NewModeActivity.onLoadComplete(activity, true);
            }
        } else if (response.data.fm_list.size() > 0) {
            // A foreground load replaces tagList; a background load keeps it and appends, which is
            // the load-more case.
            if (!background) {
                activity.setListState(1);
            }
            if (!background) {
                NewModeActivity.clearList(activity, activity.tagList);
            }
            NewModeActivity.setPagingFlag(activity, response.data.fm_list.size() == activity.pageLimit);
            activity.tagList.addAll(response.data.fm_list);

            if (autoPlay) {
                AlbumInfo album = null;
                // With a saved AlbumInfo at index 2, pickStartItem chooses the starting station,
                // and a null pick stops here with nothing played. Without one, the first station
                // is used; it exists because the page was non-empty.
                if (activity.albumInfoList.size() > 2) {
                    album = activity.albumInfoList.get(2);
                    activity.currentTag = NewModeActivity.pickStartItem(activity, album, activity.tagList, 1, 0);
                    if (activity.currentTag == null) return;
                } else {
                    activity.currentTag = activity.tagList.get(0);
                }
                activity.loadStage = 2;
                // fmList becomes a copy of tagList before the chosen station's programs are
                // requested.
                NewModeActivity.clearList(activity, activity.fmList);
                activity.fmList.addAll(activity.tagList);
                NewModeActivity.loadProgramsForAlbum(activity, activity.currentTag.getId(), 2, autoPlay,
                        activity.currentRadioIndex, -1, -2);
            } else {
                if (activity.radioAdapter == null) {
                    activity.uiHandler.sendEmptyMessage(4101);
                } else {
                    activity.radioAdapter.notifyDataSetChanged();
                    activity.radioListView.onRefreshComplete();
                }
            }
        } else {
            // An empty background page means the end: load-more is finished on the list view when
            // the adapter exists, and canLoadMore is turned off.
            if (background) {
                if (activity.radioAdapter != null) {
                    activity.radioListView.finishLoadMore();
                }
                activity.canLoadMore = false;
            } else {
                ToastUtil.showToast(activity, R.string.empty);
            }
        }
    }
}
