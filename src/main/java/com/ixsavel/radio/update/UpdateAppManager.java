/*
 * Receives the update-check request and DownloadManager broadcasts, and drives the update flow. A
 * check starts an UpdateCheckThread unless a download is already running. A completion is matched
 * against the download id saved in AppPreferences: a failure is cleaned up, and a success has its
 * temp file copied to the final APK name and installed. User-facing work goes as messages to an
 * UpdateHandler bound to the current activity, which is rebuilt on every broadcast, and the saved
 * id and interrupt flag are shared with the handler and the listeners.
 */
package com.ixsavel.radio.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.ixsavel.radio.R;
import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.core.AppPreferences;
import com.ixsavel.radio.newMode.ActivityStack;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载更新
 */
public class UpdateAppManager extends BroadcastReceiver {
	
	/**
	 * Null until a broadcast arrives while an activity is showing; sendMessage drops messages
	 * while it is null.
	 */
	private Handler handler;
	private Context context;
	//this send if have any toast msg
	boolean needToastMsg;
	
	/**
	 * 请求更新检测
	 * @param toastMsg true toast will show when have some prompt msg.
	 */
	public static void requestUpdateCheck(Context context, boolean toastMsg){
		Intent intent = new Intent("com.ixsavel.radio.action.CHECKUPDATE");
		intent.putExtra("needtoastmsg", toastMsg);
		context.sendBroadcast(intent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		// With no current activity the whole broadcast is dropped, download completions included.
		if(ActivityStack.getInstance().currentActivity() != null){
			handler = new UpdateHandler(ActivityStack.getInstance().currentActivity());
			
			needToastMsg = intent.getBooleanExtra("needtoastmsg", false);
			if(intent.getAction().equals("com.ixsavel.radio.action.CHECKUPDATE")){
				File file = new File(Environment.getExternalStoragePublicDirectory("tingting/apktemp"), UpdateFileNames.TMP_FILE_NAME);
				// A saved id plus an existing temp file means a download is still in progress, so
				// the check is skipped and only a user-requested check is told so.
				if(AppPreferences.getVersionDownloadId() != 0l && file.exists()){//正在下载更新，提示
					if(needToastMsg)
						showToast(R.string.downloading);
				}else{//开始检查更新
					
					new UpdateCheckThread(this).start();
				}
			}else if(intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
				if(AppPreferences.isInterruptDownload())//pass if download has been interrupted.
					return;
				long dId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				boolean ttFM = false;
				// Only the download saved by startDownload is examined; its URI tells the ixsavel
				// download apart from the app update, which fixes the file names used below.
				if(dId == AppPreferences.getVersionDownloadId()){
					DownloadManager dm = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
					DownloadManager.Query query = new DownloadManager.Query().setFilterById(dId);
					Cursor c = dm.query(query);
					c.moveToFirst();
					String url = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));
					if(url.equals(ApiUrls.overrideBaseUrl))
						ttFM = true;
					int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
					c.close();
					switch(status){
					case DownloadManager.STATUS_FAILED:
						// A failure removes the partial temp file. For the ixsavel download only
						// its time is reset; for an app update the interrupt flag is set and the
						// id cleared, so the next check prompts again.
						String name = ttFM ? "ixsavel.apk.tmp" : UpdateFileNames.TMP_FILE_NAME;
						File file2 = new File(Environment.getExternalStoragePublicDirectory("tingting/apktemp"), name);
						if(file2.exists())
							file2.delete();
						if(ttFM){
							AppPreferences.setDownloadTtfmTime(0l);
							return;
						}
						AppPreferences.setInterruptDownload(true);
						AppPreferences.setVersionDownloadId(0l);
						return;
					case DownloadManager.STATUS_PAUSED:
						break;
					case DownloadManager.STATUS_PENDING:
						break;
					case DownloadManager.STATUS_RUNNING:
						break;
					case DownloadManager.STATUS_SUCCESSFUL:
						finishDownload(ttFM);
						break;
					}
				}
				// Reached after every non-failed status and also for completions with other ids,
				// so any such broadcast clears the saved id and the interrupt flag.
				AppPreferences.setVersionDownloadId(0l);
				AppPreferences.setInterruptDownload(false);
			}else if(intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)){
				sendMessage(256);
			}else if(intent.getAction().equals(Intent.ACTION_SHUTDOWN)){
				// A shutdown names no download: the running one is the one saved.
				long dId = AppPreferences.getVersionDownloadId();
				if(dId != 0l){
					DownloadManager dm = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
					dm.remove(dId);
					
					// Marking the download interrupted makes the completion broadcast for the
					// removed download return early above.
					AppPreferences.setInterruptDownload(true);
				}
			}
		}
	}
	
	/** 将source文件内容复制到target文件 **/
	private void copyFile(File source, File target) throws IOException{
		
		// Copies in 5 KB chunks; the source is deleted in the finally block, so the temp file is
		// gone whether or not the copy succeeded.
		BufferedInputStream is = null;
		BufferedOutputStream os = null;
		
		try{
			is = new BufferedInputStream(new FileInputStream(source));
			os = new BufferedOutputStream(new FileOutputStream(target));
			
			int b;
			byte[] buffer = new byte[5 * 1024];
			while((b = is.read(buffer)) != -1){
				os.write(buffer, 0, b);
			}
			os.flush();
		}finally{
			if(is != null)
				is.close();
			if(os != null)
				os.close();
			
			source.delete();
		}
	}
	
	public void sendMessage(int what){
		sendMessage(what, 0, 0, null);
	}
	
	public void sendMessage(int what, Object obj){
		sendMessage(what, 0, 0, obj);
	}
	
	/**
	 * The codes map to UpdateHandler cases: 256 the cancel dialog, 257 to 260 the update dialogs,
	 * 261 a toast of the String in obj.
	 */
	public void sendMessage(int what, int arg1, int arg2, Object obj){
		if(handler != null){
			Message msg = handler.obtainMessage(what, arg1, arg2);
			msg.obj = obj;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * toast msg
	 */
	private final void showToast(int msgRes){
		showResourceToast(msgRes, true);
	}
	
	final void showResourceToast(int msgRes, boolean condition){
		if(condition)
			sendMessage(261, context.getString(msgRes));
	}
	
	final void showMessageToast(String msg, boolean condition){
		if(condition)
			sendMessage(261, msg);
	}
	
	/**
	 * 现存的下载文件
	 */
	final File getApkFile(String fileName){
		return new File(
				Environment.getExternalStoragePublicDirectory("tingting/apktemp"), fileName);
	}
	
	/**
	 * 下载完成后的处理
	 * @param finishTtfm true 表示下载完毕的是 ixsavel 安装包
	 */
	private void finishDownload(boolean finishTtfm){
		// The ixsavel download uses fixed names; everything else uses the version-based pair from
		// UpdateFileNames.
		String tmpName = UpdateFileNames.TMP_FILE_NAME;
		String apkName = UpdateFileNames.APK_FILE_NAME;
		if(finishTtfm){
			tmpName = "ixsavel.apk.tmp";
			apkName = "ixsavel.apk";
		}
		
		File tmpFile = getApkFile(tmpName);
		File apkFile = getApkFile(apkName);
		try{
			if(tmpFile != null)
				copyFile(tmpFile, apkFile);
		}catch(IOException e){
			e.printStackTrace();
			if(tmpFile != null)
				tmpFile.delete();
			if(apkFile != null)
				apkFile.delete();
		}finally{
			if(apkFile != null && apkFile.exists()){
				ApkInstaller.install(apkFile, context);
			}
			if(finishTtfm)
				AppPreferences.setDownloadTtfmTime(0l);
		}
	}
}
