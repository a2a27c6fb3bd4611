/*
 * Install button of the forced-install dialog: the APK file given at construction goes to
 * ApkInstaller.install with the application context, and exit is the only other choice.
 */
package com.ixsavel.radio.update;

import android.content.DialogInterface;

import com.ixsavel.radio.core.TTApplication;

import java.io.File;

class InstallExistingListener implements DialogInterface.OnClickListener{
	
		final UpdateHandler owner;
		private final File apkFile;

		InstallExistingListener(UpdateHandler owner, File apkFile) {
			this.owner = owner;
			this.apkFile = apkFile;
		}

		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			ApkInstaller.install(apkFile, TTApplication.getContext());
		}
	}
