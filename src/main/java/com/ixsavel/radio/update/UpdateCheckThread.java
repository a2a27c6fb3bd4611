/*
 * Runs one version check on a background thread and turns the server answer into messages for
 * UpdateAppManager's handler. run starts an UpdateVersionTask, and its success path calls
 * handleResponse. That method picks forced or optional handling, or deletes old downloads when
 * there is no new version.
 */
package com.ixsavel.radio.update;

import android.os.Looper;

import com.ixsavel.radio.core.AppPreferences;
import com.ixsavel.radio.newMode.ActivityStack;
import com.ixsavel.radio.request.BaseRequest;
import com.ixsavel.radio.response.UpdateVersionResponse;
import com.ixsavel.radio.response.UpdateVersionResponse.UpdateInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class UpdateCheckThread extends Thread{
	
	final UpdateAppManager manager;

	UpdateCheckThread(UpdateAppManager manager) {
		this.manager = manager;
	}
	
	private void handleOptionalUpdate(UpdateInfo data, String date){
		File apkFile = manager.getApkFile(UpdateFileNames.APK_FILE_NAME);
		if(apkFile.exists()){
			manager.sendMessage(257, data.intro);
		}else{
			// Without a downloaded APK, the prompt is shown only for a user-requested check, after
			// an interrupted download, or on the first check of a day. Saving the date means a
			// second automatic check on the same day shows nothing.
			if(manager.needToastMsg || AppPreferences.isInterruptDownload() 
					|| !AppPreferences.getVersionDownloadDate().equals(date)){
				AppPreferences.setInterruptDownload(false);//cancel interrupt state.
				
				AppPreferences.setVersionDownloadDate(date);
				manager.sendMessage(258, data);
			}
		}
	}
	
	private void handleForcedUpdate(UpdateInfo data, String date){
		File apkFile = manager.getApkFile(UpdateFileNames.APK_FILE_NAME);
		if(apkFile.exists()){//强制安装
			manager.sendMessage(259, data);
		}else{//强制升级
			// Same gating as the optional case; 260 gives the forced-update dialog, and 259 above
			// gives the forced-install one.
			if(manager.needToastMsg || AppPreferences.isInterruptDownload() 
					|| !AppPreferences.getVersionDownloadDate().equals(date)){
				AppPreferences.setInterruptDownload(false);//cancel interrupt state.
				
				AppPreferences.setVersionDownloadDate(date);
				manager.sendMessage(260, data);
			}
			}
	}
	
	final void handleResponse(UpdateVersionResponse response){
		UpdateInfo data = response.data.new_versions;
		if(data != null && data.url != null){
			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String date = sdf.format(d);
			// force must hold a decimal integer string; parseInt throws on null or other text, and
			// only 1 means forced.
			if(Integer.parseInt(data.force) == 1){//强制升级是单独的判断逻辑
				handleForcedUpdate(data, date);
			}else{//普通更新
				handleOptionalUpdate(data, date);
			}
		}else{
			handleNoUpdate(response);
		}
	}
	
	/**
	 * 无更新版本或无更新版本但存在之前保留的更新下载文件
	 */
	private void handleNoUpdate(UpdateVersionResponse response){
		manager.showMessageToast(response.error, manager.needToastMsg);
		// Whether this path is a file or a directory, its contents and then the path itself are
		// deleted.
		File apk = manager.getApkFile("");
		if(apk != null){
			if(apk.isFile())
				apk.delete();
			else if(apk.isDirectory()){
				File fs[] = apk.listFiles();
				for(File f : fs)
					f.delete();
			}
			apk.delete();
		}
	}

	@Override
	public void run() {
		super.run();
		// prepare gives this thread a looper for the task started below, and loop then blocks
		// while dispatching its messages; with no current activity, neither the task nor the loop
		// runs.
		Looper.prepare();
		if(ActivityStack.getInstance().currentActivity() != null){
			new UpdateVersionTask(this, ActivityStack.getInstance().currentActivity(), manager.needToastMsg)
			.execute(new BaseRequest());
			Looper.loop();
		}
	}
}
