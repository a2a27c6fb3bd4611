// Stand-in for the location SDK's client, over Android's LocationManager.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the location SDK's client, over Android's LocationManager: start() delivers one
 * result to the listeners, the last known fix of the GPS (when the option opens it) or the network
 * provider, or null when there is none or the app may not ask.
 */
public class LocationClient {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/**
	 * This posts a single read of the last known fix, while the real client keeps locating at the
	 * option's scan span when that is set to 1000 ms or more.
	 */
	public void start() {
		started = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!started) return;
				BDLocation result = lastFix();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(result);
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	private BDLocation lastFix() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			Location fix = option.openGps ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
			if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			return fix == null ? null : new BDLocation(fix.getLatitude(), fix.getLongitude());
		} catch (SecurityException e) {
			return null;
		}
	}
}
