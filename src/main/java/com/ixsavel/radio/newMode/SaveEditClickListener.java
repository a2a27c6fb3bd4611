/*
 * Saves the edits made in the history panel and starts playback. It joins each history item whose
 * id has an entry in programIdMap into a comma list of type_id entries. It takes the play id and
 * name from the play list panel if one is open, else from the album, program or tag panel. Both
 * are stored through savePlayProgramInfo, then the history panel is torn down and the chosen id is
 * played.
 */
package com.ixsavel.radio.newMode;

import android.util.Log;
import android.view.View;

import com.ixsavel.radio.bean.AlbumInfo;

class SaveEditClickListener implements View.OnClickListener {
    final NewModeHandler handler;
    SaveEditClickListener(NewModeHandler handler) {
    	this.handler = handler;
    }
	@Override
	public void onClick(View v) {
		//设置自己的list
		Log.i("newModeEdit", " back run ");
		// Collects entries as type, underscore, id and a trailing comma; the last comma is cut off
		// before saving.
		StringBuffer idstr = new StringBuffer();
		 RadioItem tempItem = null;
		for(int i = 0;i < handler.activity.historyItems.size();i++){
			
			tempItem = handler.activity.historyItems.get(i);
			// Only mapped items are kept. For example, with items of id 5 and 7 where only 7 is
			// mapped, one entry ending in _7 is written.
			if(handler.activity.programIdMap.get(tempItem.getId())!=null){
				idstr.append(tempItem.getAlbumOrVod()+"_"+tempItem.getId());
				idstr.append(",");
			}
		}
		
     //获取播放id
        if(handler.activity.currentAlbum==null){
        	// A new AlbumInfo is made only when none exists; otherwise the existing one has its
        	// fields overwritten in place.
        	handler.activity.currentAlbum = new AlbumInfo();
          }
        Log.i("newModeEdit", " str : "+idstr.toString());
        // The play list panel decides first. Without it, the first of album, program and tag panel
        // that exists picks which current item supplies the id. With none of them open,
        // currentAlbum keeps its earlier values.
        if(handler.activity.playListPanel == null)
		{
			if(handler.activity.albumPanel != null)
			{
		    handler.activity.currentAlbum.mPlayId =	handler.activity.currentSubTag.getId();
		    handler.activity.currentAlbum.mName = handler.activity.currentSubTag.getName();
			}else if(handler.activity.programPanel != null)
			{
		    handler.activity.currentAlbum.mPlayId =	handler.activity.currentTag.getId();
		    handler.activity.currentAlbum.mName = handler.activity.currentTag.getName();
			}else if(handler.activity.tagPanel != null)
			{
		    handler.activity.currentAlbum.mPlayId =	handler.activity.currentRadio.getId();
		    handler.activity.currentAlbum.mName = handler.activity.currentRadio.getName();
			}

		}else
		{
			
			RadioItem item =handler.activity.programs.get(handler.activity. currentRadioIndex);   // 获取需要播放的节目信息
			handler.activity.currentAlbum.mPlayId = item.getId();
			handler.activity.currentAlbum.mName = item.getName();
		}
		// 去掉末尾的逗号
		String id = idstr.length() > 0 ? idstr.substring(0, idstr.length()-1) : "";
		// An empty selection is still saved, with an empty id string.
		handler.activity.savePlayProgramInfo( handler.activity.currentAlbum.mPlayId,id);
		
		//close the edit panel
		handler.activity.hidePanelAnimatedFor(handler.activity.historyPanel);
		// The panel is removed and its references cleared so that message 4097 can build it again,
		// since that case runs only while historyPanel is null.
		handler.activity.playPanelContainer.removeView(handler.activity.historyPanel);
		handler.activity.historyItems.clear();
		handler.activity.historyPanel = null;
		handler.activity.historyAdapter = null;
		handler.activity.setPlayPanelVisible(true);
				handler.activity. playState =  2;
				handler.activity.playRadio(handler.activity.currentAlbum.mPlayId, -1, -1, false, handler.activity.currentRadioIndex,
						-2,  0);

		handler.activity.viewMode = 0;
	}
}
