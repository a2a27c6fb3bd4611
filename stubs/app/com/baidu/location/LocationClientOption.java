// Stand-in for the location SDK's options.
package com.baidu.location;

/**
 * Stand-in for the location SDK's options. Only the GPS switch changes what the client asks
 * Android for; the others are kept as given.
 */
public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy, Battery_Saving, Device_Sensors
	}

	boolean openGps;
	/**
	 * This is ignored here: the real SDK converts each fix to this coordinate type, but this stub
	 * passes Android's coordinates unchanged.
	 */
	String coorType;
	String prodName;
	boolean needAddress;
	LocationMode locationMode;
	int timeOut;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setLocationMode(LocationMode locationMode) {
		this.locationMode = locationMode;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
