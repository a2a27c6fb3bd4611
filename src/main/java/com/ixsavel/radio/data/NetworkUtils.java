/*
 * Reports which networks the device currently has through ConnectivityManager, either as a code
 * from 0 to 3 or, for the application context, as a yes/no answer.
 */
package com.ixsavel.radio.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixsavel.radio.core.TTApplication;

public class NetworkUtils {
	// 0 = none, 1 = wifi, 2 = mobile, 3 = wifi and mobile
	public static int getNetConnectType(Context context){
        // A network counts only when its NetworkInfo exists, is available and is connected or
        // connecting. Wifi plus mobile is tested first and gives 3 before either single case is
        // tried. For example, wifi connecting with no mobile info gives 1.
        int ConnectType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a network type the device does not support, hence the
        // null checks.
        NetworkInfo networkInfoWIFI = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo networkInfoMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(null != networkInfoWIFI && networkInfoWIFI.isAvailable() && networkInfoWIFI.isConnectedOrConnecting() && null != networkInfoMobile && networkInfoMobile.isAvailable() && networkInfoMobile.isConnectedOrConnecting()) {
            ConnectType = 3;
            DebugLog.logVerbose("getNetConnectType:----- ConnectType = ------NETWORK_TYPE_ALL");
        } else if(null != networkInfoWIFI && networkInfoWIFI.isAvailable() && networkInfoWIFI.isConnectedOrConnecting()) {
            DebugLog.logVerbose("getNetConnectType:----- ConnectType = ------NETWORK_TYPE_WIFI");
            ConnectType = 1;
        } else if(null != networkInfoMobile && networkInfoMobile.isAvailable() && networkInfoMobile.isConnectedOrConnecting()) {
            ConnectType = 2;
            DebugLog.logVerbose("getNetConnectType:----- ConnectType = ------NETWORK_TYPE_MOBILE");
        } else {
            DebugLog.logVerbose("getNetConnectType:----- ConnectType = ------NETWORK_TYPE_UNKNOWN");
            ConnectType = 0;
        }
        DebugLog.logVerbose("getNetConnectType:----- end ------");
        return ConnectType;
	}
	
	public static boolean isNetworkConnected(){
		// Any nonzero code counts as connected, including a network that is still connecting.
		int connectType = getNetConnectType(TTApplication.getContext());
		return connectType!=0;
	}
}
