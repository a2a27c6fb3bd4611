/*
 * Runs on the looper of the thread that creates it, and turns message codes from UpdateAppManager
 * and UpdateCheckThread into dialogs, toasts and downloads. Each dialog gets listener objects that
 * call back into startDownload or ApkInstaller, or remove the running download. startDownload
 * saves the queued id in AppPreferences, and UpdateAppManager later compares completion broadcasts
 * against it.
 */
package com.ixsavel.radio.update;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixsavel.radio.R;
import com.ixsavel.radio.core.AppPreferences;
import com.ixsavel.radio.core.TTApplication;
import com.ixsavel.radio.newMode.TTDialogBuilder;
import com.ixsavel.radio.response.UpdateVersionResponse.UpdateInfo;

import java.io.File;

public class UpdateHandler extends Handler {
	
	/**
	 * UpdateAppManager passes the current activity, which the dialogs below are built on.
	 */
	Context context;

	public UpdateHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch(msg.what){
		case 6:
			startDownload((String)msg.obj, null);
			break;
		case 256:
			showCancelDownloadDialog();
			break;
		case 257:
			showDownloadedDialog((String)msg.obj);
			break;
		case 258:
			showUpdateDialog((UpdateInfo)msg.obj);
			break;
		case 259:
			showForceInstallDialog((UpdateInfo)msg.obj);
			break;
		case 260:
			showForcedUpdateDialog((UpdateInfo)msg.obj);
			break;
		case 261:
			Toast.makeText(TTApplication.getContext(), 
					(String)msg.obj, Toast.LENGTH_LONG).show();
			break;
		// This fixed temp name is the one UpdateAppManager looks for when the ixsavel download
		// fails or finishes.
		case 262:
			startDownload((String)msg.obj, "ixsavel.apk.tmp");//for download ttfm task
			break;
		}
	}
	
	private void showCancelDownloadDialog(){
		new TTDialogBuilder(context)
		.setMessage(R.string.remov_download_msg)
		.setPositiveButton(R.string.confirm, new RemoveDownloadListener(this))
		.setNegativeButton(R.string.cancel, null)
		.show();
	}
	
	private void showDownloadedDialog(String msg){
		File apkFile = new File(
				Environment.getExternalStoragePublicDirectory("tingting/apktemp"), UpdateFileNames.APK_FILE_NAME);
		// The file is checked again when the message is handled; if it is gone by then, no dialog
		// appears.
		if(apkFile.exists())
			new TTDialogBuilder(context)
			.setTitle(R.string.update_title)
			.setMessage(msg)
			.setPositiveButton(R.string.install, new InstallDownloadedListener(this, apkFile))
			.setNegativeButton(R.string.later, new IgnoreClickListener(this))
			.setCancelable(false)
			.show();
	}
	
	/**
	 * 正常更新的升级提示
	 * @param updateInfo
	 */
	private void showUpdateDialog(UpdateInfo updateInfo){
		if(updateInfo != null)
			new TTDialogBuilder(context)
			.setTitle(R.string.has_new_version)
			.setMessage(updateInfo.intro)
			.setPositiveButton(R.string.sure, new DownloadUpdateListener(this, updateInfo))
			.setNegativeButton(R.string.cancel, new CancelClickListener(this))
			.setCancelable(false)
			.show();
	}
	
	private void showForceInstallDialog(UpdateInfo updateInfo){
		File apkFile = new File(
				Environment.getExternalStoragePublicDirectory("tingting/apktemp"), UpdateFileNames.APK_FILE_NAME);
		// Not cancelable: the user can only install or quit the app.
		if(apkFile.exists())
			new TTDialogBuilder(context)
			.setTitle(R.string.update_title)
			.setMessage(updateInfo.intro)
			.setPositiveButton(R.string.install, new InstallExistingListener(this, apkFile))
			.setNegativeButton(R.string.exit, new ExitListener(this))
			.setCancelable(false)
			.show();
	}
	
	/**
	 * 强制更新的升级提示
	 * @param updateInfo
	 */
	private void showForcedUpdateDialog(UpdateInfo updateInfo){
		// Unlike the optional dialog, back can't dismiss it, and the only other choice exits the
		// app.
		new TTDialogBuilder(context)
		.setTitle(R.string.has_new_version)
		.setMessage(updateInfo.intro)
		.setPositiveButton(R.string.sure, new ConfirmDownloadListener(this, updateInfo))
		.setNegativeButton(R.string.exit_app, new ExitOnCancelListener(this))
		.setCancelable(false)
		.show();
	}
	
	final void startDownload(String url, String ttfmName){
		long id = ApkDownloader.getInstance(TTApplication.getContext())
		.enqueueDownload(url, ttfmName);
		com.ixsavel.radio.data.DebugLog.debug("download id ... " + id, new Object[0]);
		// The id is saved even when it is -1 for missing storage; a later check then sees a
		// non-zero id but no temp file, and checks again.
		AppPreferences.setVersionDownloadId(id);
	}
}
