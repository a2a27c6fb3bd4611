/*
 * Array adapter for multi-choice dialog lists: each time a row view is built, getView reads the
 * shared params' checkedItems array and ticks that position on the owning list view.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ixsavel.radio.newMode.TTDialogController.RecycleListView;

class CheckedArrayAdapter extends ArrayAdapter<CharSequence> {
	final TTDialogParams params;
	private final RecycleListView listView;

    CheckedArrayAdapter(TTDialogParams params, Context context,
			int layoutId, int id, CharSequence[] items, RecycleListView listView) {
		super(context, layoutId, id, items);
        this.params = params;
        this.listView = listView;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // This only ever sets checks and never clears them; a null array leaves every row as the
        // list view already has it.
        if ((this.params.checkedItems != null) && (this.params.checkedItems[position])) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
