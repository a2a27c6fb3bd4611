/*
 * Click listener for the controller's three buttons. The clicked button's stored message, if any,
 * is copied with Message.obtain and sent, so the stored template stays usable for later clicks.
 * Every click, even on a button without a message, then sends message 1 with the dialog interface
 * to the controller's handler.
 */
package com.ixsavel.radio.newMode;

import android.os.Message;
import android.view.View;

class TTDialogButtonListener implements View.OnClickListener {

    final TTDialogController controller;

    TTDialogButtonListener(TTDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Message m = null;
        if (v == controller.positiveButton && controller.positiveButtonMessage != null) {
            m = Message.obtain(controller.positiveButtonMessage);
        } else if (v == controller.negativeButton && controller.negativeButtonMessage != null) {
            m = Message.obtain(controller.negativeButtonMessage);
        } else if (v == controller.neutralButton && controller.neutralButtonMessage != null) {
            m = Message.obtain(controller.neutralButtonMessage);
        }
        if (m != null) {
            m.sendToTarget();
        }

        // Hand the dialog to the controller's handler after the button message
        controller.handler.obtainMessage(1, controller.dialogInterface)
                .sendToTarget();
    }
}
