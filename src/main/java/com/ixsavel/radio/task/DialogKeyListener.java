/*
 * Key listener for a task's dialog; because it reports every key as handled, keys such as Back do
 * not reach the dialog's default handling.
 */
package com.ixsavel.radio.task;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener
    implements DialogInterface.OnKeyListener
{
    final AsyncRequestTask task;

    DialogKeyListener(AsyncRequestTask task)
    {
        this.task = task;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Consumes every key event
        return true;
    }
}
