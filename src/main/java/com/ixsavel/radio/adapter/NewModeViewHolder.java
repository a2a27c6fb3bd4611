/*
 * Holds the child views of one newmode_item row, so NewModeAdapter looks them up once per inflated
 * view and reuses them for recycled rows.
 */
package com.ixsavel.radio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NewModeViewHolder {
	public View selectedBar;
	public LinearLayout itemBackground;
	public RelativeLayout itemContainer;
	public TextView endTimeText;
	public TextView nameText;
	public TextView markerLabel;
	public ImageView programIcon;
	public ImageView playIcon;
	
}
