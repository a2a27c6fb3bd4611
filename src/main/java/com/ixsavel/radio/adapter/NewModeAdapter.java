/*
 * Binds a list of RadioItem rows to the newmode_item layout and styles each row from state the
 * owner sets through setters. That state covers the selected position, view and display modes,
 * play records with a play index, downloaded ids, a marker position and a right-icon flag. getView
 * reuses rows through NewModeViewHolder, so each branch sets every property it manages for both
 * the selected and unselected cases. setPlayRecords reads items and playIndex, so setData and
 * setPlayIndex should come first. getView reads playRecords for every row and reads downloadedIds
 * in display mode 1, so both must be set before rows are drawn.
 */
package com.ixsavel.radio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsavel.radio.R;
import com.ixsavel.radio.bean.AlbumInfo;
import com.ixsavel.radio.newMode.NewModeActivity;
import com.ixsavel.radio.newMode.RadioItem;

import java.util.List;
import java.util.Map;

public class NewModeAdapter extends BaseAdapter {

	private Context context;
	private List<RadioItem> items;
	/**
	 * Index of the highlighted row; it starts at the first row and moves through
	 * selectPrevious/selectNext, setSelectedPosition or the match search in setPlayRecords.
	 */
	private int selectedPosition = 0;
	/**
	 * Keyed by radio id; getView only tests whether a key maps to a non-null value, so the stored
	 * values are not read here.
	 */
	private Map<Integer,Integer> downloadedIds;
	/**
	 * 2 switches getView to the block-highlight style and hides the right icon; any other value,
	 * including the default 1, uses the list style with a side bar.
	 */
	private int viewMode = 1;
	private List<AlbumInfo> playRecords;
	/**
	 * Index into playRecords of the current record; -1 makes getView and setPlayRecords use the
	 * second-to-last record instead.
	 */
	private int playIndex;
	private boolean showPlayIcon;
	
	//显示模式默认为0，1为下载列表
		private int displayMode = 0;
		
		/**
		 * Rows before this index are labelled old and the row at it new; the default -1 matches no
		 * row because positions start at 0, so no label shows.
		 */
		private int markerPosition = -1;
	
	public NewModeAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Replaces the list reference and mode without calling notifyDataSetChanged or touching
	 * selectedPosition.
	 */
	public void setData(List<RadioItem> items,int displayMode) {
		this.items = items;
		this.displayMode = displayMode;
	}
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an id follows the slot, not the item, when the data changes.
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent) {
		NewModeViewHolder holder = null;
		// Inflates and caches child views once per new row; recycled rows get the holder back from
		// the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.newmode_item, null);
			holder = new NewModeViewHolder();
			convertView.setTag(holder);
			holder.playIcon = (ImageView) convertView.findViewById(R.id.play_icon);
			holder.itemBackground = (LinearLayout) convertView.findViewById(R.id.item_background);
			holder.itemContainer = (RelativeLayout) convertView.findViewById(R.id.item_container);
			holder.selectedBar = convertView.findViewById(R.id.line_view_left);
			holder.endTimeText = (TextView) convertView.findViewById(R.id.end_time);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_description);
			holder.markerLabel = (TextView) convertView.findViewById(R.id.marker_lable);
			holder.programIcon = (ImageView) convertView.findViewById(R.id.show_icon);
		} else {
			holder = (NewModeViewHolder) convertView.getTag();
		}
		RadioItem item = items.get(position);
		
		// The play icon shows only when there are more than three play records. With three or
		// fewer records, or a playIndex below -1, it is hidden.
		if(playRecords.size()>3&&playIndex>=0){
			
			// With playIndex 0 the first record is compared directly, and a match needs both the
			// id and the name to be equal.
			if(playIndex==0){
				AlbumInfo albumInfo = playRecords.get(playIndex);
				if(albumInfo.mPlayId ==	 item.getId() && albumInfo.mName.equals(item.getName())){
					holder.playIcon.setVisibility(View.VISIBLE);
				} else {
					holder.playIcon.setVisibility(View.GONE);
				}
			}else if(playRecords.get(playRecords.size()-1).mPlayId==-3&&playIndex<playRecords.size()-1){
				AlbumInfo albumInfo = playRecords.get(playIndex);
				if(albumInfo.mPlayId ==	 item.getId() && albumInfo.mName.equals(item.getName())){
					holder.playIcon.setVisibility(View.VISIBLE);
				} else {
					holder.playIcon.setVisibility(View.GONE);
				}
			}else{
				holder.playIcon.setVisibility(View.GONE);
			}
		}else if(playRecords.size()>3&&playIndex==-1){
			AlbumInfo albumInfo = playRecords.get(playRecords.size()-2);
			if(albumInfo.mPlayId ==	 item.getId() && albumInfo.mName.equals(item.getName())){
				holder.playIcon.setVisibility(View.VISIBLE);
			} else {
				holder.playIcon.setVisibility(View.GONE);
			}
		}else{
			holder.playIcon.setVisibility(View.GONE);
		}
		
		// Both the selected and unselected looks are set on every call because convertView may
		// still carry the previous row's styling.
		if (viewMode == 2) {
		
			 holder.selectedBar.setVisibility(View.INVISIBLE);
			 holder.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
			 
			 if(position == selectedPosition){
				 holder.itemBackground.setBackgroundResource(R.drawable.radio_selected_block);
				 holder.nameText.setTextColor(context.getResources().getColor(R.color.text_white));
				 holder.endTimeText.setTextColor(context.getResources().getColor(R.color.text_white));
				 holder.markerLabel.setTextColor(context.getResources().getColor(R.color.text_white));
				 
				 // Rows with neither an end time nor a program name show the station name alone;
				 // otherwise the program name and end time are shown, even if one of them is
				 // empty.
				 if(TextUtils.isEmpty(item.getEndTime())&&TextUtils.isEmpty(item.getProgramName())){
					 holder.endTimeText.setVisibility(View.GONE);
					 holder.nameText.setText(item.getName());
				 } else {
					 holder.endTimeText.setVisibility(View.VISIBLE);
					 holder.endTimeText.setText(item.getEndTime());
					 holder.nameText.setText(item.getProgramName());
				 }
				 
			 }else{
				 holder.itemBackground.setBackgroundResource(0);
				 holder.nameText.setTextColor(context.getResources().getColor(R.color.b0b5b8));
				 holder.endTimeText.setTextColor(context.getResources().getColor(R.color.b0b5b8));
				 holder.markerLabel.setTextColor(context.getResources().getColor(R.color.b0b5b8));
				 if(TextUtils.isEmpty(item.getEndTime())&&TextUtils.isEmpty(item.getProgramName())){
					 holder.endTimeText.setVisibility(View.GONE);
					 holder.nameText.setText(item.getName());
				 } else {
					 holder.endTimeText.setVisibility(View.VISIBLE);
					 holder.endTimeText.setText(item.getEndTime());
					 holder.nameText.setText(item.getProgramName());
				 }
			 }
		} else {

			 // In display mode 1 the container background is left unchanged in both states.
			 if(position == selectedPosition){
					if(!(displayMode == 1))
					holder.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.bg_list_selected_gray));
					holder.selectedBar.setVisibility(View.VISIBLE);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.bg_selected_blue));
			 } else {
					if(!(displayMode == 1))
					holder.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
					holder.selectedBar.setVisibility(View.INVISIBLE);
					holder.nameText.setTextColor(context.getResources().getColor(R.color.df3f7fb));
			 }
			 // Clears any block drawable that a recycled view kept from view mode 2.
			 holder.itemBackground.setBackgroundResource(0);
			 
			 if(TextUtils.isEmpty(item.getEndTime())&&TextUtils.isEmpty(item.getProgramName())){
				 holder.endTimeText.setVisibility(View.GONE);
				 holder.nameText.setText(item.getName());
			 } else {
				 holder.endTimeText.setVisibility(View.VISIBLE);
				 holder.endTimeText.setText(item.getEndTime());
				 holder.nameText.setText(item.getProgramName());
			 }
		}
		
		//右侧图标：下载状态或节目单入口
		if(displayMode == 1){
			// Display mode 1 takes priority over view mode and the launch flag; the icon shows
			// whether the item id is a key in downloadedIds.
			if(downloadedIds.get(item.getId())==null){
				holder.programIcon.setImageResource(R.drawable.download_btn_selector);
			} else {
				holder.programIcon.setImageResource(R.drawable.downloaded_tips);
			}
			holder.programIcon.setVisibility(View.VISIBLE);
		}else if(viewMode == 2){
			holder.programIcon.setVisibility(View.GONE);
		}else if(NewModeActivity.sIsLaunched){
			if(item.getHasProgramList() != 0){
				holder.programIcon.setVisibility(View.VISIBLE);
				holder.programIcon.setImageResource(R.drawable.more_btn_selector);
			} else {
				holder.programIcon.setVisibility(View.GONE);
			}
		} else {
			if(showPlayIcon){
				holder.programIcon.setVisibility(View.VISIBLE);
				holder.programIcon.setImageResource(R.drawable.more_btn_selector);
			} else {
				holder.programIcon.setVisibility(View.GONE);
			}
		}
		
		// Example: markerPosition 3 labels rows 0 to 2 old and row 3 new, and hides the label from
		// row 4 on; INVISIBLE keeps the label's space in the layout.
		if(position < markerPosition){
			holder.markerLabel.setVisibility(View.VISIBLE);
			holder.markerLabel.setText(context.getResources().getString(R.string.old));
		} else if(position == markerPosition){
			holder.markerLabel.setVisibility(View.VISIBLE);
			holder.markerLabel.setText(context.getResources().getString(R.string.new_sign));
		} else {
			holder.markerLabel.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	public void setSelectedPosition(int selectedPostion) {
		this.selectedPosition = selectedPostion;
	}
	
	public void setDownloadedIds(Map<Integer,Integer> downloadedIds) {
		this.downloadedIds = downloadedIds;
	}

	/**
	 * Steps clamp instead of wrapping: selectPrevious stops at 0 and selectNext at the last index;
	 * with an empty list selectNext does nothing, since -1 is never greater.
	 */
	public void selectPrevious() {
		if (selectedPosition > 0) {
			selectedPosition--;
		}
	}

	public void selectNext() {
		if (items.size() - 1 > selectedPosition) {
			selectedPosition++;
		}
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public int getDataSize() {
		return items.size();
	}
	
	public void setPlayRecords(List<AlbumInfo> playRecords) {
		this.playRecords = playRecords;
		
		// Moves the selection to the item that matches the current play record. If playIndex is in
		// range but the last record's id is not -3, nothing is selected, because the else-if runs
		// only when this condition fails. With no matching item, selectedPosition keeps its value.
		if(this.playRecords.size() > this.playIndex&&playIndex>=0){
			
			if(this.playRecords.get(this.playRecords.size()-1).mPlayId==-3){
				for(int i=0;i<items.size();i++){
				
					AlbumInfo albumInfo = this.playRecords.get(this.playIndex);
					
					RadioItem radioItem = items.get(i);
					
					// A match needs both the id and the name, so items that share an id but have
					// different names are not selected.
					if(radioItem.getId() == albumInfo.mPlayId && radioItem.getName().equals(albumInfo.mName)){
						selectedPosition = i;
						break;
					}
				}
			}
		}else if(this.playRecords.size() > 3&&this.playIndex==-1){
			// With playIndex -1 and more than three records, the second-to-last record is searched
			// for, e.g. index 4 of 6.
			AlbumInfo albumInfo = this.playRecords.get(this.playRecords.size()-2);
			
			for(int i=0;i<items.size();i++){
			
				RadioItem radioItem = items.get(i);
				
				if(radioItem.getId() == albumInfo.mPlayId && radioItem.getName().equals(albumInfo.mName)){
					selectedPosition = i;
					break;
				}
			}
		}
	}

	public void setViewMode(int viewMode) {
		this.viewMode = viewMode;
	}
	
	public int getViewMode() {
		return viewMode;
	}
	
	public void setPlayIndex(int playIndex) {
		this.playIndex = playIndex;
	}
	
	public void setMarkerPosition(int markerPosition) {
		this.markerPosition = markerPosition;
	}
	
	public void setShowPlayIcon(boolean showPlayIcon) {
		this.showPlayIcon = showPlayIcon;
	}
}
