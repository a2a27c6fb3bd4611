/*
 * Queues one APK download with the system DownloadManager into a fixed public folder on external
 * storage and returns its id. One shared instance keeps the request settings. Each enqueueDownload
 * call first picks the file name and title, then builds and enqueues the request.
 * UpdateHandler.startDownload is the caller and saves the returned id.
 */
package com.ixsavel.radio.update;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.ixsavel.radio.R;

import java.io.File;

/**
 * 下载apk的封装类
 *
 */
public class ApkDownloader {
	
	/**
	 * Created on the first getInstance call with that call's context; later calls return it and
	 * ignore their argument.
	 */
	private static ApkDownloader instance = null;
	
	private int allowedNetworkTypes = 3;//默认 WIFI + MOBILE
	private String title = null;//下载标题栏文本
	private String downloadDir = "tingting/apktemp";
	private String fileName = UpdateFileNames.TMP_FILE_NAME;
	private boolean visibleInDownloadsUi = true;
	private boolean showRunningNotification = true;
	
	private Context context;
	
	private ApkDownloader(Context context){
		this.context = context;
		this.title = context.getString(R.string.default_title);
	}
	
	public static ApkDownloader getInstance(Context context){
		if(instance == null)
			instance = new ApkDownloader(context);
		return instance;
	}
	
	public long enqueueDownload(String url, String ttfmName){
		com.ixsavel.radio.data.DebugLog.debug("DownLoadUrl "+url, new Object[0]);
		// Both branches set the name and title, so a call with a name followed by one without
		// gives the second call the default temp name and title again.
		if(ttfmName != null && !"".equals(ttfmName)){
			fileName = ttfmName;
			title = context.getString(R.string.download_title);
		}else{
			fileName = UpdateFileNames.TMP_FILE_NAME;
			title = context.getString(R.string.default_title);
		}
		DownloadManager dm = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request r = new DownloadManager.Request(Uri.parse(url));
		r.setAllowedNetworkTypes(allowedNetworkTypes);
		r.setShowRunningNotification(showRunningNotification);
		if(!TextUtils.isEmpty(title))
			r.setTitle(title);
		r.setVisibleInDownloadsUi(visibleInDownloadsUi);
		
		File downloadCacheDir = Environment.getExternalStoragePublicDirectory(downloadDir);
		// -1 means nothing was queued; the caller saves it as the download id like any other
		// value.
		if(downloadCacheDir == null)
			return -1;//no external storage
		
		downloadCacheDir.mkdirs();
		// A file URI: since Android 10 a public folder outside the standard ones is refused by name.
		r.setDestinationUri(Uri.fromFile(new File(downloadCacheDir, fileName)));
		
		long id = dm.enqueue(r);
		return id;
	}
}
