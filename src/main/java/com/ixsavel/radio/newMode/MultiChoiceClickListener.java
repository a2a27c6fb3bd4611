/*
 * Item click handler for multi-choice dialog lists that copies the list's checked state into
 * params and reports it to the multi-choice listener.
 */
package com.ixsavel.radio.newMode;

import android.view.View;
import android.widget.AdapterView;

class MultiChoiceClickListener implements AdapterView.OnItemClickListener {

    final TTDialogParams params;

    private final TTDialogController.RecycleListView listView;

    private final TTDialogController controller;

    MultiChoiceClickListener(TTDialogParams params, TTDialogController.RecycleListView listView, TTDialogController builder) {
        this.params = params;
        this.listView = listView;
        this.controller = builder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The ListView has already toggled the check when this runs, so isItemChecked gives the
        // new state. checkedItems is optional and is left alone when null.
        if (params.checkedItems != null) {
            params.checkedItems[position] = listView.isItemChecked(position);
        }

        params.multiChoiceListener.onClick(controller.dialogInterface, position,
                listView.isItemChecked(position));
    }
}
