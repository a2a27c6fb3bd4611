/*
 * Applies a LiupaiFrequencyTask result to NewModeActivity's station lists, following the same
 * pattern as AreaFrequencyCallback with a few differences. A refresh appends the page to fmList
 * and always rebuilds allRadioList from it, even for an empty page, and always reports load
 * completion. A non-refresh load fills tagList, replacing it in the foreground or appending in the
 * background. With autoPlay, it then requests the programs of a chosen starting station.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;

import com.ixsavel.radio.R;
import com.ixsavel.radio.bean.AlbumInfo;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.response.GetLiupaiFrequencyResponse;
import com.ixsavel.radio.task.LiupaiFrequencyTask;

/**
 * Handles the response for Liupai frequency list requests.
 */
class LiupaiFrequencyCallback extends LiupaiFrequencyTask {

    final NewModeActivity activity;
    private final boolean refresh;
    private final boolean background;
    private final int pageSize;
    private final boolean autoPlay;

    LiupaiFrequencyCallback(NewModeActivity activity, Context context, boolean showLoading,
                             boolean refresh, boolean background, int pageSize, boolean autoPlay) {
        super(context, showLoading);
        this.activity = activity;
        this.refresh = refresh;
        this.background = background;
        this.pageSize = pageSize;
        this.autoPlay = autoPlay;
    }

    @Override
    protected void onSuccess(Object responseData) {
        handleFrequencyResponse((GetLiupaiFrequencyResponse) responseData);
    }

    protected void handleFrequencyResponse(GetLiupaiFrequencyResponse response) {
        if (refresh) {
            // Refresh paging is judged against activity.pageLimit, while the non-refresh path
            // below uses the pageSize given to the constructor.
            NewModeActivity.setHasMoreData(activity, response.data.fm_list.size() == activity.pageLimit);
            activity.fmList.addAll(response.data.fm_list);
            activity.allRadioList.clear();
            activity.allRadioList.addAll(activity.fmList);
            if (activity.radioAdapter != null) {
                activity.tagList.addAll(response.data.fm_list);
                activity.radioAdapter.notifyDataSetChanged();
            }
            NewModeActivity.onLoadComplete(activity, true);
        } else if (response.data.fm_list.size() > 0) {
            if (!background) {
                activity.setListState(1);
            }
            if (!background) {
                NewModeActivity.clearList(activity, activity.tagList);
            }
            // With pageSize 10, a 10-item page allows another page and a 7-item page ends paging.
            NewModeActivity.setPagingFlag(activity, response.data.fm_list.size() == pageSize);
            activity.tagList.addAll(response.data.fm_list);

            if (autoPlay) {
                AlbumInfo album = null;
                // Index 2 of albumInfoList, when present, lets pickStartItem choose the start; a
                // null pick aborts without touching fmList or requesting programs.
                if (activity.albumInfoList.size() > 2) {
                    album = activity.albumInfoList.get(2);
                    activity.currentTag = NewModeActivity.pickStartItem(activity, album, activity.tagList, 1, 0);
                    if (activity.currentTag == null) return;
                } else {
                    activity.currentTag = activity.tagList.get(0);
                }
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
            // An empty background page stops further load-more; an empty foreground page only
            // shows a toast.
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
