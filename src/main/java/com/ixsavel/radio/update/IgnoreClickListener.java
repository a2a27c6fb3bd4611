/*
 * "Later" button of the downloaded-APK dialog; it does nothing, so the file stays and the next
 * check offers it again.
 */
package com.ixsavel.radio.update;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener{

	final UpdateHandler owner;

	IgnoreClickListener(UpdateHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {		
	}
}
