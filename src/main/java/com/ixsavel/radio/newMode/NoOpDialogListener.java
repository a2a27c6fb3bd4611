/*
 * Dialog click listener whose onClick ignores both the dialog and the pressed button.
 */
package com.ixsavel.radio.newMode;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // No-op
    }
}
