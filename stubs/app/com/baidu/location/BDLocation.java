// Stand-in for the location SDK's result.
package com.baidu.location;

/**
 * Stand-in for the location SDK's result (the SDK can't be had here): one fix, in degrees.
 */
public class BDLocation {
	private final double latitude;
	private final double longitude;

	public BDLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
