/*
 * Handles a location callback: a non-null fix is saved on the application, and a null one shows a
 * failure toast. Either way it then stops the location client and broadcasts nativeAreaAction.
 */
package com.ixsavel.radio.core;

import android.content.Intent;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ixsavel.radio.R;
import com.ixsavel.radio.data.DurationFormat;

public class LocationReceiver implements BDLocationListener {
	 final TTApplication app;
	   public LocationReceiver(TTApplication app) {
		this.app = app;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
	       if (location != null) {
	         app.location = location;
	       }else{
	    	   Toast.makeText(this.app.getApplicationContext(), R.string.get_location_faild, Toast.LENGTH_SHORT).show();
	       }
	       // Runs on both branches, so a null result keeps any earlier app.location while
	       // listeners are still notified.
	       app.getLocationClient().stop();
	       Intent intent = new Intent();
	       intent.setAction(DurationFormat.nativeAreaAction);
	       app.sendBroadcast(intent);
	     }
}
