/*
 * Chooses and manages on-disk folders for cached data and error logs. getCacheDir prefers an
 * external cache folder under Android/data/<package>/cache when storage is mounted and writable,
 * and otherwise uses the internal cache dir. getErrorDir and getErrorLogFile build on that choice,
 * as do getCacheSize and clearDirectory when storageType is 2. Paths computed at different times
 * can therefore land on different storage if the mount state changes.
 */
package com.ixsavel.radio.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.ixsavel.radio.core.TTApplication;

import java.io.File;
import java.io.IOException;

public final class CacheFiles {
	// 得到缓存保存的地方
	public static File getCacheDir(Context context) {
		File dir = null;
		// 先查看应用程序有没有写SDcard卡的权限，连接SDcard的程序
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				&& hasWritePermission(context)) {
			dir = createExternalCacheDir(context);
		}
		// Internal storage is used when external storage is unmounted, lacks write permission, or
		// its folder could not be made.
		if (dir == null) {
			dir = context.getCacheDir();
		}
		// After both attempts dir may still be null, and that null is returned.
		if (dir == null) {
			DebugLog.logWarning("Can't define system cache directory! The app should be restarted.");
		}
		return dir;
	}

	/**
	 * 得到错误
	 * 
	 * @param context
	 *            调用的service或者activity
	 */
	public static File getErrorDir(Context context) {
		File dir = getCacheDir(context);
		File errorDir = new File(dir, "error");
		// If the error subfolder cannot be made, this falls back to the cache dir itself, so logs
		// still have a place.
		return (errorDir.exists() || errorDir.mkdir()) ? errorDir : dir;
	}

	/**
	 * 
	 * 创建外部缓存的地方，之后是.nomedia
	 * 
	 * @param context
	 *            调用的service或者activity
	 */
	private static File createExternalCacheDir(Context context) {
		File dataDir = new File(new File(Environment
				.getExternalStorageDirectory(), "Android"), "data");
		File appCacheDir = new File(new File(dataDir, context.getPackageName()),
				"cache");
		// The .nomedia marker is written only when the folder is first created. A failure to write
		// it is logged, but the folder is still returned.
		if (!appCacheDir.exists()) {
			if (!appCacheDir.mkdirs()) {
				DebugLog.logWarning(
						"Unable to create external cache directory");
				return null;
			}
			try {
				new File(appCacheDir, ".nomedia").createNewFile();
			} catch (IOException e) {
				DebugLog.logInfo("Can't create \".nomedia\" file in application external cache directory");
			}
		}
		return appCacheDir;
	}

	/**
	 * 看这个是否有写SDcard的权限
	 * 
	 * @param context
	 *            调用的service或者activity
	 */
	private static boolean hasWritePermission(Context context) {
		return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
	}
	
	
	public static File getExternalCacheDir2()
	{
		// API 8 and later provide Context.getExternalCacheDir; older systems build the same
		// Android/data path by hand.
		if (Build.VERSION.SDK_INT > 7)
			return TTApplication.getContext().getExternalCacheDir();
		File localFile = Environment.getExternalStorageDirectory();
		return localFile != null ? new File(localFile,
				"/Android/data/" + TTApplication.getContext().getPackageName() + "/cache") : null;
	}
	
	/**
	 * 得到缓存文件的大小
	 * @param storageType 2 表示在缓存目录下，否则 path 为完整路径
	 */
	public static String getCacheSize(Context context, String path,int storageType) {
		// Only files directly inside dir are summed. Under 1024 bytes the result is "0k". KiB
		// values are cut at the decimal point, for example 1536000 bytes gives 1500.0 and so
		// "1500k". MiB and GiB keep one truncated decimal, for example 3670016 bytes gives "3.5M".
		float fileNum = 0L;
		File dir;
		if (storageType == 2) {
			dir = new File(getCacheDir(context), path);
		} else {
			dir = new File(path);
		}
		// mkdirs creates a missing folder, so "0G" is returned only when the folder can be neither
		// found nor made.
		dir.mkdirs();
		if (dir.exists()) {
			File[] flist = dir.listFiles();
			for (File f : flist) {
				fileNum = fileNum + f.length();
			}
			if (fileNum < 1024) {
				return "0k";
			} else if (fileNum < (1024 * 1024)) {

				String transitionNum = (fileNum / 1024)+"";
				return transitionNum
						.substring(0, transitionNum.lastIndexOf('.'))
						+ "k";
			} else if (fileNum < (1024 * 1024 * 1024)) {
				String transitionNum = (fileNum / 1024 / 1024)+"";
				return transitionNum.substring(0,
						transitionNum.lastIndexOf('.') + 2) + "M";
			} else {
				float f = fileNum / 1024 / 1024 / 1024;
				// Exactly one GiB prints as "1.0G".
				if (f == 1) {
					return f + "G";
				} else {
					String transitionNum = f+"";
					return transitionNum.substring(0,
							transitionNum.lastIndexOf('.') + 2) + "G";
				}
			}
		} else {
			return "0G";
		}
	}
	/**
	 * 清除缓存
	 */
	public static void clearDirectory(String path, int storageType) {
		// Type 1 uses path as given. Type 2 resolves it under getCacheDir, as getCacheSize does.
		if(storageType!=1){
			if(storageType==2){
				path =getCacheDir(TTApplication.getContext()).toString()+File.separator+path;
			}else{
				path = null;
			}
		}
		File file = new File(path);
		if(file.exists()){
			// Deletes only direct children. File.delete does not remove a subfolder that still has
			// content, so such folders stay.
			File[] files = file.listFiles();
			for (int i=0;i<files.length;i++){
				files[i].delete();
			}
		}
	}
	
	public static File getErrorLogFile(Context context) {
		// The name is fixed, so every call returns the same log file inside the error dir.
		final String FILE_NAME_LOG = "err-";
		final String FILE_NAME_SUFFIX = ".log";
		return new File(getErrorDir(context), FILE_NAME_LOG
				+ "TTRadio" + FILE_NAME_SUFFIX);
	}


}
