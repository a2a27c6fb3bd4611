/*
 * Handles the first-play VOD response by rebuilding the activity's play stack from the returned
 * three-level path and moving the activity to the matching channel. onSuccess casts the response
 * and passes it to applyFirstPlayLevels, which pushes entries through savePlayProgramInfo and then
 * starts a category load with the activity's categoryListener.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;
import android.text.TextUtils;

import com.ixsavel.radio.R;
import com.ixsavel.radio.response.GetFirstPlayVodResponse;
import com.ixsavel.radio.task.FirstPlayVodTask;

class FirstPlayVodCallback extends FirstPlayVodTask {
    final NewModeActivity activity;

    FirstPlayVodCallback(NewModeActivity activity, Context context, boolean z) {
        super(context, z);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object obj) {
        applyFirstPlayLevels((GetFirstPlayVodResponse) obj);
    }
    
    protected void applyFirstPlayLevels(GetFirstPlayVodResponse getFirstPlayVodResponse) {
        if (getFirstPlayVodResponse.data != null) {
            String str = getFirstPlayVodResponse.data.level_1;
            GetFirstPlayVodResponse.LevelInfo levelInfo = getFirstPlayVodResponse.data.level_2;
            GetFirstPlayVodResponse.LevelInfo levelInfo2 = getFirstPlayVodResponse.data.level_3;
            // The stack is cleared before the checks below, so a response that fails them leaves
            // it empty rather than holding the previous path.
            this.activity.playStack.clear();
            // Nothing is pushed unless level_1 and both level names are non-empty; an unknown
            // level_1 still pushes level 2, level 3, 0 and -3 but selects no channel.
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(levelInfo.name) && !TextUtils.isEmpty(levelInfo2.name)) {
                if (str.equals("guangbo")) {
                    this.activity.savePlayProgramInfo(3, this.activity.getResources().getString(R.string.txt_tag_liveradio));
                } else if (str.equals("music")) {
                    this.activity.savePlayProgramInfo(2, this.activity.getResources().getString(R.string.txt_tag_livemusic));
                } else if (str.equals("foreign")) {
                    this.activity.savePlayProgramInfo(5, this.activity.getResources().getString(R.string.tab_foreign));
                }
                // Push order: channel tag, level 2, level 3, then the 0 and -3 entries.
                this.activity.savePlayProgramInfo(levelInfo.id, levelInfo.name);
                this.activity.savePlayProgramInfo(levelInfo2.id, levelInfo2.name);
                this.activity.savePlayProgramInfo(0, "");
                this.activity.savePlayProgramInfo(-3, "");
                // Each level_1 maps to the channelList index matching the tag pushed above:
                // guangbo 3, music 2, foreign 5; foreign loads under the key guowai.
                if (str.equals("guangbo")) {
                    this.activity.currentChannel = this.activity.channelList.get(3);
                    this.activity.loadCategoryList("guangbo", 1, this.activity.categoryListener, 0);
                } else if (str.equals("music")) {
                    this.activity.currentChannel = this.activity.channelList.get(2);
                    this.activity.loadCategoryList("music", 0, this.activity.categoryListener, 0);
                } else if (str.equals("foreign")) {
                    this.activity.currentChannel = this.activity.channelList.get(5);
                    this.activity.loadCategoryList("guowai", 0, this.activity.categoryListener, 0);
                }
            }
        }
    }
}
