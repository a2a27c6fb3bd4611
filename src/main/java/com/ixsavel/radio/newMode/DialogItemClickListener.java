/*
 * Item click handler for list dialogs. It passes the tapped position and the controller's dialog
 * interface to the configured item listener, then dismisses the dialog unless it is in
 * single-choice mode.
 */
package com.ixsavel.radio.newMode;

import android.view.View;
import android.widget.AdapterView;

class DialogItemClickListener implements AdapterView.OnItemClickListener {

    final TTDialogParams params;

    private final TTDialogController controller;

    DialogItemClickListener(TTDialogParams params, TTDialogController builder) {
        this.params = params;
        this.controller = builder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        params.itemClickListener.onClick(controller.dialogInterface, position);
        // In single-choice mode the dialog stays open after a tap.
        if (!params.singleChoice) {
            controller.dialogInterface.dismiss();
        }
    }
}
