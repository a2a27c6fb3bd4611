/*
 * Handles a RadioListTask response for NewModeActivity in one of three ways. A prefetch page is
 * appended to programs and to the visible list, and it updates the activity's prefetch state.
 * Otherwise listType 1 fills tagList and listType 2 fills subTagList, clearing the list first
 * unless this is a refresh. Each then either auto-plays the first or restored entry through
 * loadRadioPrograms, or refreshes the matching adapter. An empty non-prefetch page either ends a
 * refresh or shows a no-data toast.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;

import com.ixsavel.radio.R;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.response.RadioListInfoResponse;
import com.ixsavel.radio.task.RadioListTask;

class RadioListCallback extends RadioListTask {
	private final boolean prefetch;
    private final boolean refresh;
    private final int listType;
    private final boolean autoPlay;
    private final int playMode;

    final NewModeActivity activity;

    RadioListCallback(NewModeActivity activity, Context context, boolean showDialog, boolean prefetch, boolean refresh, int listType, boolean autoPlay,
			int playMode) {
        super(context, showDialog);
        this.activity = activity;
        this.prefetch = prefetch;
        this.refresh = refresh;
        this.listType = listType;
        this.autoPlay = autoPlay;
        this.playMode = playMode;
    }

	@Override
	protected void onSuccess(Object arg0) {
		RadioListInfoResponse radioListInfoResponse = (RadioListInfoResponse) arg0;
        handleRadioList(radioListInfoResponse);
	}

	protected void handleRadioList(RadioListInfoResponse response) {
        if (prefetch) {
            // A full page (size equal to pageSize) means more may follow. Example: with pageSize
            // 20, 20 rows gives true and 15 rows gives false.
            activity.setPrefetchHasMore(response.data.radio_list.size() == activity.pageSize);
            if (response.data.radio_list.size() > 0) {
                activity.programs.addAll(response.data.radio_list);
                // With tags, rows go to subTagList and collectionsAdapter; without tags, they go
                // to tagList and radioListAdapter. While that adapter is still null, only programs
                // receives the rows.
                if (activity.hasTags) {
                	if (activity.collectionsAdapter != null) {
                        activity.subTagList.addAll(response.data.radio_list);
                        activity.collectionsAdapter.notifyDataSetChanged();
                	}
                } else {
                	if (activity.radioListAdapter != null) {
                        activity.tagList.addAll(response.data.radio_list);
                        activity.radioListAdapter.notifyDataSetChanged();
                	}
                }
                // markPrefetchDone is called only when rows arrived; an empty prefetch page
                // updates only the has-more flag.
                activity.markPrefetchDone(true);
            }
            return;
        }

        if (response.data.radio_list.size() > 0) {
            if (!refresh) {
                // A fresh, non-refresh load resets tab 1 and clears the target list below, while a
                // refresh appends to the list.
                activity.resetTab(1);
            }

            if (listType == 1) {
                if (!refresh) {
                    activity.clearList(activity.tagList);
                }

                activity.setListHasMore(response.data.radio_list.size() == activity.pageSize);

                activity.tagList.addAll(response.data.radio_list);

                if (autoPlay) {
                    // With a play stack and playMode 0, entry 2 is looked up in tagList, and a
                    // failed lookup stops here; otherwise the first tag is taken.
                    if (activity.playStack.size() > 0 && playMode == 0) {
                    	activity.currentTag = activity.findAlbumItem(activity.playStack.get(2), activity.tagList, 1, 0);
                        if (activity.currentTag == null)
                            return;
                    } else {
                    	activity.currentTag = activity.tagList.get(0);
                    }

                    // programs is emptied and refilled with every entry now in tagList, including
                    // entries kept from earlier refresh pages.
                    activity.clearList(activity.programs);

                    activity.programs.addAll(activity.tagList);

                    activity.loadRadioPrograms(activity.currentTag.getId(), 2, 2, autoPlay, activity.currentRadioIndex, -2, playMode);
                } else {
                	// With no radioListAdapter yet, message 4101 is posted to uiHandler instead;
                	// otherwise the adapter is notified and the pull-to-refresh view is finished.
                	if (activity.radioListAdapter == null) {
                        activity.uiHandler.sendEmptyMessage(4101);
                    } else {
                        activity.radioListAdapter.notifyDataSetChanged();
                        activity.radioListView.onRefreshComplete();
                    }
                }
            } else if (listType == 2) {
                if (!refresh) {
                    activity.clearList(activity.subTagList);
                }

                activity.setListHasMore(response.data.radio_list.size() == activity.pageSize);

                activity.subTagList.addAll(response.data.radio_list);

                if (autoPlay) {
                    // This mirrors the tag branch one level down, looking up entry 3 of the play
                    // stack in subTagList.
                    if (activity.playStack.size() > 0 && playMode == 0) {
                    	activity.currentSubTag = activity.findAlbumItem(activity.playStack.get(3), activity.subTagList, 1, 0);
                        if (activity.currentSubTag == null)
                            return;
                    } else {
                    	activity.currentSubTag = activity.subTagList.get(0);
                    }

                    activity.clearList(activity.programs);

                    // Unlike the tag branch, programs receives only this response's rows, not the
                    // whole subTagList.
                    activity.programs.addAll(response.data.radio_list);

                    activity.loadRadioPrograms(activity.currentSubTag.getId(), 3, 3, autoPlay, activity.currentRadioIndex, -2, this.playMode);
                } else {
                	// With no collectionsAdapter yet, message 4102 is posted to uiHandler;
                	// otherwise the adapter is notified and the refresh view is finished.
                	if (activity.collectionsAdapter == null) {
                        activity.uiHandler.sendEmptyMessage(4102);
                    } else {
                        activity.collectionsAdapter.notifyDataSetChanged();
                        activity.programListView.onRefreshComplete();
                    }
                }
            }
        } else {
            // An empty refresh page only finishes the refresh view, when its adapter exists, and
            // clears loadingFlag; an empty fresh load shows a toast and leaves the lists
            // untouched.
            if (refresh) {
                if (listType == 1) {
                	if (activity.radioListAdapter != null) {
                        activity.radioListView.onRefreshComplete();
                	}
                } else if (listType == 2) {
                	if (activity.collectionsAdapter != null) {
                        activity.programListView.onRefreshComplete();
                	}
                }
                activity.loadingFlag = false;
            } else {
                ToastUtil.showToast(activity, R.string.no_data_error);
            }
        }
    }
}
