/*
 * Exit button of the forced-update dialog, which ends the app through ApkInstaller.exitApp rather
 * than downloading.
 */
package com.ixsavel.radio.update;

import android.content.DialogInterface;

class ExitOnCancelListener implements DialogInterface.OnClickListener{

	final UpdateHandler owner;

	ExitOnCancelListener(UpdateHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		ApkInstaller.exitApp();
	}
}
