/*
 * Dialog button handler with an empty body; a click on it runs no code of its own.
 */
package com.ixsavel.radio.newMode;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
	@Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
