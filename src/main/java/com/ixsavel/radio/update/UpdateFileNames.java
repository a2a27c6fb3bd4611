/*
 * Names the update APK and its temp file from the version name: version 2.1.0 gives
 * tingtingradio2_1_0.apk and tingtingradio2_1_0.apk.tmp.
 */
package com.ixsavel.radio.update;

import com.ixsavel.radio.core.ApiUrls;
import com.ixsavel.radio.data.AppVersion;

public class UpdateFileNames {
	public static final String APK_FILE_NAME = "tingtingradio" + AppVersion.getVersionName().replace(".", "_") + ".apk";
	public static final String TMP_FILE_NAME = APK_FILE_NAME + ".tmp";
	public static final String updateUrl = ApiUrls.checkVersionUrl;
}
