// Stand-in for the location SDK's listener.
package com.baidu.location;

/**
 * Stand-in for the location SDK's listener: gets each result, null when no fix could be had.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
