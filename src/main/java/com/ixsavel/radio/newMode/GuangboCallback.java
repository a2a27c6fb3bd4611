/*
 * Handles the result of a GuangboTask request for NewModeActivity: it appends the returned
 * stations to the activity's radioList, picks the current station, and starts the next load for
 * it. The work writes straight into the activity's shared fields (radioList, currentRadio,
 * tagList, currentTag, hasTags, subTabIndex, requestIndex). An empty response and either failure
 * callback show a toast and reset requestIndex to -1.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;

import com.ixsavel.radio.R;
import com.ixsavel.radio.core.TTApplication;
import com.ixsavel.radio.data.ToastUtil;
import com.ixsavel.radio.request.ErrorCodeResp;
import com.ixsavel.radio.response.GuangboResponse;
import com.ixsavel.radio.task.GuangboTask;

class GuangboCallback extends GuangboTask {
	private final int mode;
	private final boolean play;
	private final String category;
	private final int flag;

	final NewModeActivity activity;

	GuangboCallback(NewModeActivity activity, Context context, boolean showDialog, int mode, boolean play, String category, int flag) {
		super(context, showDialog);
		this.activity = activity;
		this.mode = mode;
		this.play = play;
		this.category = category;
		this.flag = flag;
	}

	@Override
	protected void onSuccess(Object arg0) {
		GuangboResponse guangboResponse = (GuangboResponse) arg0;
        handleGuangboResponse(guangboResponse);
	}

	protected void handleGuangboResponse(GuangboResponse guangboResponse) {
		// An empty list stops the chain here, with the same requestIndex reset that the failure
		// callbacks use.
		if (guangboResponse.data.size() <= 0) {
            ToastUtil.showToast(activity, R.string.no_data_error);
            activity.requestIndex = -1;
            return;
        }

        // In mode 1 the first station whose name occurs inside pageTitle is removed from the list
        // and its id is kept in matchedId. If it was not at index 0, the item now at index 0 takes
        // that id and the page title as its name. Example: names [B, A] and pageTitle "A FM" gives
        // a match at j=1, A is removed, and B becomes A's id with name "A FM".
        if (mode == 1) {
            for (int j = 0; j < guangboResponse.data.size(); j++) {
                if (!activity.pageTitle.contains(guangboResponse.data.get(j).name))
                    continue;

                activity.matchedId = guangboResponse.data.get(j).id;

                guangboResponse.data.remove(j);
                if (j != 0) {
                	guangboResponse.data.get(0).id = activity.matchedId;
                	guangboResponse.data.get(0).name = activity.pageTitle;
                }
                break;
            }

        }

        // Rows are appended to whatever radioList already holds; nothing here clears it first.
        activity.radioList.addAll(guangboResponse.data);

        if (play) {
            // With a saved play stack, entry 1 is looked up in radioList through findAlbumItem and
            // a null result stops without loading; otherwise the first station is used.
            if (activity.playStack.size() > 0) {
            	activity.currentRadio = activity.findAlbumItem(activity.playStack.get(1), activity.radioList, 0, 0);
                if (activity.currentRadio == null)
                    return;
            } else {
            	activity.currentRadio = activity.radioList.get(0);
            }

            // The guangbo and guowai categories go straight to the station's programmes, and music
            // goes through tags or albums; any other category loads nothing further.
            if (category.equals("guangbo") || category.equals("guowai")) {
                activity.loadGuangboPrograms(activity.currentRadio.getId(), play, false, false, 0);
            } else if (category.equals("music")){
                // Locates currentRadio in radioList by matching id and name together.
                int i = 0;
                for (; i < activity.radioList.size(); i++) {
                    RadioItem stationInfo = activity.radioList.get(i);
                    if (activity.currentRadio.getId() == stationInfo.getId() && activity.currentRadio.getName().equals(stationInfo.getName())) {
                        break;
                    }
                }
                // 未找到时按第一项处理
                if (i >= activity.radioList.size()) {
                    i = 0;
                }

                // Only index 0 takes the tag or radio path with subTabIndex 0; any other index
                // loads that station's album programmes with subTabIndex 1.
                if (i == 0) {
                 // 有标签时先显示标签，否则直接显示节目
                	activity.subTabIndex = 0;

                    if (activity.currentRadio.getTag_list() != null && activity.currentRadio.getTag_list().size() > 0) {
                    	activity.clearList(activity.tagList);

                    	activity.tagList.addAll(activity.currentRadio.getTag_list());

                        if (activity.playStack.size() > 0) {
                        	// Entry 2 of the play stack is looked up among the tags, and no match
                        	// stops before any request.
                        	activity.currentTag = activity.findAlbumItem(activity.playStack.get(2), activity.tagList, 0, 0);
                            if (activity.currentTag == null)
                                return;
                        } else {
                        	activity.currentTag = activity.tagList.get(0);
                        }

                        activity.hasTags = true;
                        // The tag path requests list type 2 for the chosen tag, and the no-tag
                        // path requests type 1 with tag id 0; both forward flag as the last
                        // argument.
                        activity.requestRadios(activity.currentRadio.getId(), activity.currentTag.getId(), activity.pageSize, activity.pageNumber, 2, play, false, false, flag);
                    } else {
                    	activity.hasTags = false;
                        activity.requestRadios(activity.currentRadio.getId(), 0, activity.pageSize, activity.pageNumber, 1, play, false, false, flag);
                    }
                }
				else {
                    activity.subTabIndex = 1;
                    activity.loadAlbumPrograms(activity.currentRadio.getId(), activity.pageNumber, activity.pageSize, play, false, false);
                }

            }

        } else {
        	// Without play, only message 4099 is posted to uiHandler.
        	activity.uiHandler.sendEmptyMessage(4099);
        }
	}

	@Override
	protected void onServerException() {
		// Failure toasts use the application context instead of the activity.
		ToastUtil.showToast(TTApplication.getContext(), R.string.connect_error);
        activity.requestIndex = -1;
	}

	@Override
	protected void onDataException(ErrorCodeResp errorResp) {
		ToastUtil.showToast(TTApplication.getContext(), errorResp.error);
        activity.requestIndex = -1;
	}

}
