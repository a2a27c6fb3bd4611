package com.ixsavel.radio.newMode;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import com.ixsavel.radio.R;
import com.ixsavel.radio.newMode.TTDialogController.RecycleListView;

/**
 * An adapter used when the dialog is showing a list of items to the
 * user, all being from a cursor.<p> Items whose value column is 1 are
 * marked as checked.
 */
class CheckedCursorAdapter extends CursorAdapter {
	private final RecycleListView listView;

	private final int labelIndex;
	private final int valueIndex;

	final TTDialogParams params;

	CheckedCursorAdapter(TTDialogParams params, Context context,
			Cursor cursor, boolean flags, RecycleListView listView) {
		// false turns off automatic requery for this cursor.
		super(context, cursor, flags);
		this.params = params;
		this.listView = listView;

		Cursor c = this.getCursor();

		// Both columns must exist in the cursor. A missing one throws IllegalArgumentException
		// here, before the dialog is built.
		labelIndex = c.getColumnIndexOrThrow(this.params.labelColumn);
		valueIndex = c.getColumnIndexOrThrow(this.params.valueColumn);
	}

	@Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Every row uses the multichoice layout, whatever singleChoice says.
        return params.inflater.inflate(R.layout.select_dialog_multichoice, parent, false);
    }

	@Override
    public void bindView(View view, Context context, Cursor cursor) {
        CheckedTextView text = (CheckedTextView) view.findViewById(android.R.id.text1);
        text.setText(cursor.getString(labelIndex));
        // Each bind sets the check from the cursor: a value of exactly 1 is checked and any other
        // value unchecked. A user's check therefore lasts only until the row is rebound.
        listView.setItemChecked(cursor.getPosition(), cursor.getInt(valueIndex) == 1);
    }
}
