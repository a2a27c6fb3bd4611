/*
 * Sets up process-wide services when the application starts. It records itself as a static
 * instance, reads the build channel from manifest metadata, and initializes AppConfig, the image
 * loader, the Baidu location client and analytics. exitApp tears the process down.
 * LocationReceiver writes into the package-visible location field and stops the client held here.
 */
package com.ixsavel.radio.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.ixsavel.radio.config.AppConfig;
import com.ixsavel.radio.newMode.ActivityStack;
import com.ixsavel.radio.play.AudioServiceController;
import com.umeng.analytics.MobclickAgent;

public class TTApplication extends Application {
	private static TTApplication instance = null;
	LocationClient locationClient = null;
	private LocationReceiver locationListener = null;
	BDLocation location ;


	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else so that getContext and getAppResources return this object to
		// code run by the init calls below. Before onCreate, both yield null.
		instance = this;

		initChannel();

		AppConfig.getInstance().init(instance);

		initImageLoader(this);
		initLocation();
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.openActivityDurationTrack(false);
	}

	private void initChannel() {
		try {
			ApplicationInfo appInfo = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			// Bundle.getInt yields 0 when the TINGTING_CHANNEL key is absent. Only
			// NameNotFoundException is caught here.
			int channel = appInfo.metaData.getInt("TINGTING_CHANNEL");
			ChannelConfig.getInstance().setChannel(channel);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		}

	private static void initImageLoader(Context instance) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(instance);
		config.threadPriority(3);
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// LIFO makes the most recently requested image load first. The disk cache is capped at 50
		// * 1024 * 1024 = 52,428,800 bytes, with MD5-hashed file names.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.diskCacheSize(50 * 1024 * 1024);
		config.writeDebugLogs();
		ImageLoaderConfiguration build = config.build();
		ImageLoader.getInstance().init(build);

	}

	public static Context getContext() {
		return instance;
	}

	public static Resources getAppResources() {
		return instance == null ? null : instance.getResources();

	}

	private void initLocation() {

		   locationClient = new LocationClient(getApplicationContext());
		   locationListener = new LocationReceiver(this);
		   locationClient.registerLocationListener(locationListener);
		   // Configures the client but does not start it. The listener stops it after its first
		   // callback.
		   initLocationOption();
	}

	public BDLocation getLocation() {
		return location;
	}


	public LocationClient getLocationClient() {
		return locationClient;
	}

	private void initLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setProdName("com.ixsavel.radio");
		option.setIsNeedAddress(true);
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setTimeOut(1000);
		option.setScanSpan(500);
		locationClient.setLocOption(option);
	}

	public void exitApp(){
		AudioServiceController.getInstance().unbindAudioService(instance);
		ActivityStack.getInstance().finishOthers(new Class[0]);
		try {
			// Analytics errors are swallowed so the process kill below still runs. By this point
			// the audio service is unbound and the other activities are finished.
			MobclickAgent.onKillProcess(instance);
		}catch(Exception e){

		}



		android.os.Process.killProcess(android.os.Process.myPid());

	}
}
