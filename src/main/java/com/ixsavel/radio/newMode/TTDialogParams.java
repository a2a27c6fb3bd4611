/*
 * Holds everything a TTDialog can be configured with and applies it to a TTDialogController. apply
 * sets title, icon, message and the three buttons, builds a list when items, a cursor or an
 * adapter is present, then sets a custom view. createListView inflates the list view, picks the
 * adapter from the multiChoice, singleChoice and cursor fields, and wires click and selection
 * listeners. It then hands the adapter, checked item and list view to the controller.
 * CheckedArrayAdapter and CheckedCursorAdapter keep a reference to this object and read
 * checkedItems or the column names from it.
 */
package com.ixsavel.radio.newMode;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.ixsavel.radio.R;
import com.ixsavel.radio.newMode.TTDialogController.RecycleListView;

public class TTDialogParams {

    public final Context context;
    public final LayoutInflater inflater;

    public int iconId = 0;
    public Drawable icon;

    public CharSequence title;

    public CharSequence message;

    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;

    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;

    public boolean cancelable;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnKeyListener keyListener;

    public boolean hasCheckBox;

    public CharSequence[] items;

    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemClickListener;

    public View customView;
    public boolean viewSpacingSpecified = false;
    public int viewPaddingLeft;
    public int viewPaddingTop;
    public int viewPaddingRight;
    public int viewPaddingBottom;

    public boolean[] checkedItems;
    public boolean multiChoice;
    public Cursor cursor;
    public String labelColumn;
    public String valueColumn;
    public boolean singleChoice;
    /**
     * The default of -1 reaches the controller unchanged when nothing sets it.
     */
    public int checkedItem = -1;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
    /**
     * Copied to the list view's recycleEnabled in createListView.
     */
    public boolean recycleOnMeasure = true;
    public ListViewCallback listCustomizer;

    public AdapterView.OnItemSelectedListener itemSelectedListener;

    /**
     * @param context the context to be used for this builder.
     */
    public TTDialogParams(Context context) {
        this.context = context;
        // Dialogs are cancelable unless a caller turns this off.
        this.cancelable = true;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Apply the supplied parameters to the given TTDialogController.
     */
    public void apply(TTDialogController dialog) {

        // Set the title & icon
        if (title != null) {
            dialog.setTitle(title);
        }
        if (icon != null) {
            dialog.setIcon(icon);
        }
        // iconId defaults to 0, so setIconId runs unless a negative id is stored; a drawable and
        // an id can both be applied, with the id last.
        if (iconId >= 0) {
            dialog.setIconId(iconId);
        }
        if (message != null) {
            dialog.setMessage(message);
        }

        // Set the buttons
        if (positiveText != null) {
            // A button is added only when its text is set; the listener may be null, and the
            // message argument is null for all three.
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText,
                    positiveListener, null);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText,
                    negativeListener, null);
        }
        if (neutralText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText,
                    neutralListener, null);
        }

        if (hasCheckBox) {
            dialog.setShowIndicator(true);
        }

        // For a list, the client can either supply an array of items or an
        // adapter or a cursor
        if ((items != null) || (cursor != null) || (adapter != null)) {
            // items, cursor and adapter may all be set; createListView decides which one is used.
            createListView(dialog);
        }

        // Set a custom view, with padding if specified
        if (customView != null) {
            // Padding applies only when viewSpacingSpecified is true; otherwise the four padding
            // fields are ignored.
            if (viewSpacingSpecified) {
                dialog.setViewWithPadding(customView, viewPaddingLeft, viewPaddingTop,
                        viewPaddingRight, viewPaddingBottom);
            } else {
                dialog.setView(customView);
            }
        }
    }

    private void createListView(final TTDialogController dialog) {
        // It is inflated with a null parent, and the layout's root must be a RecycleListView or
        // the cast throws ClassCastException.
        final RecycleListView listView = (RecycleListView)
                inflater.inflate(R.layout.select_dialog, null);
        final ListAdapter adapter;

        // Multi-choice uses CheckedArrayAdapter over items or CheckedCursorAdapter over the
        // cursor. Otherwise a cursor gets a SimpleCursorAdapter showing labelColumn, or else the
        // caller's adapter is used, or else an ArrayAdapter over items. A caller's adapter is
        // therefore ignored whenever multiChoice or a cursor is set.
        if (multiChoice) {
            if (cursor == null) {
                adapter = new CheckedArrayAdapter(this,
                        context, R.layout.select_dialog_multichoice,
                        R.id.text1, items, listView);
            } else {
                adapter = new CheckedCursorAdapter(this,
                        context, cursor, false, listView);
            }
        } else {
            // singleChoice only changes the row layout here; the list's choice mode is set further
            // down.
            int layout = singleChoice
                    ? R.layout.select_dialog_singlechoice
                    : R.layout.select_dialog_item;
            if (cursor == null) {
                adapter = (this.adapter != null) ? this.adapter
                        : new ArrayAdapter<CharSequence>(context, layout, R.id.text1, items);
            } else {
                adapter = new SimpleCursorAdapter(context, layout, cursor,
                        new String[] {labelColumn}, new int[] {R.id.text1});
            }
        }

        // listCustomizer sees the list view before any listener is set on it.
        if (this.listCustomizer != null) {
            this.listCustomizer.bind(listView);
        }

        dialog.listAdapter = adapter;
        dialog.checkedItem = checkedItem;

        // itemClickListener takes precedence, and the multi-choice listener is used only when no
        // plain item listener is set.
        if (itemClickListener != null) {
            listView.setOnItemClickListener(new DialogItemClickListener(this,dialog));
        } else if (multiChoiceListener != null) {
            listView.setOnItemClickListener(new MultiChoiceClickListener(this, listView,dialog));
        }

        if (itemSelectedListener != null) {
            listView.setOnItemSelectedListener(itemSelectedListener);
        }

        // singleChoice wins if both flags are true; with neither set, the list keeps its default
        // choice mode.
        if (singleChoice) {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else if (multiChoice) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        }

        listView.recycleEnabled = recycleOnMeasure;
        // The adapter and the list view are stored on the controller separately; nothing here
        // calls setAdapter on the list.
        dialog.listView = listView;
    }
}
