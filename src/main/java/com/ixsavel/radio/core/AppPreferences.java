/*
 * Reads and writes the app's saved settings as typed key-value pairs, sending every call through
 * PrefUtils against the store returned by PreferencesProvider.getPreferences(), which is fetched
 * again on each call. Each setting has a setter and a getter that share one hardcoded key string,
 * so renaming the key on only one side makes the getter fall back to its default. The getters'
 * defaults decide behavior on a fresh install: numbers start at 0 or 1, most flags start at false,
 * and the play state starts at true.
 */
package com.ixsavel.radio.core;

import com.ixsavel.radio.data.PrefUtils;
import com.ixsavel.radio.data.PreferencesProvider;

public class AppPreferences {
    public static void setPlayTimerStart(long time) {
        PrefUtils.setLong(PreferencesProvider.getPreferences(),
                "play_timer_start", time);
    }

    /**
     * Returns 0 until setPlayTimerStart has stored a value.
     */
    public static long getPlayTimerStart() {
        return PrefUtils.getLong(PreferencesProvider.getPreferences(),
                "play_timer_start", 0L);
    }

    public static void setPlayTimerRangle(int rangle) {
        PrefUtils.setInt(PreferencesProvider.getPreferences(),
                "play_timer_rangle", rangle);
    }

    /**
     * Defaults to 1, not 0, when no range was stored. The key keeps the spelling
     * play_timer_rangle, and changing it would drop values already saved.
     */
    public static int getPlayTimerRangle() {
        return PrefUtils.getInt(PreferencesProvider.getPreferences(),
                "play_timer_rangle", 1);
    }

    public static void setVersionDownloadId(long downloadId) {
        PrefUtils.setLong(PreferencesProvider.getPreferences(),
                "versionDownloadId", downloadId);
    }

    /**
     * Returns 0 when no id has been saved.
     */
    public static long getVersionDownloadId() {
        return PrefUtils.getLong(PreferencesProvider.getPreferences(),
                "versionDownloadId", 0L);
    }

    public static void setInterruptDownload(boolean value) {
        PrefUtils.setBoolean(PreferencesProvider.getPreferences(),
                "isInterruptDownload", value);
    }

    public static boolean isInterruptDownload() {
        return PrefUtils.getBoolean(PreferencesProvider.getPreferences(),
                "isInterruptDownload", false);
    }

    public static void setVersionDownloadDate(String downloadDate) {
        PrefUtils.setString(PreferencesProvider.getPreferences(),
                "versionDownloadDate", downloadDate);
    }

    /**
     * Uses the two-argument getString, so what an unset key returns depends on PrefUtils.
     * getSuspendTime differs by calling getStringOrDefault.
     */
    public static String getVersionDownloadDate() {
        return PrefUtils.getString(PreferencesProvider.getPreferences(),
                "versionDownloadDate");
    }

    public static void setDownloadTtfmTime(long downloadTime) {
        PrefUtils.setLong(PreferencesProvider.getPreferences(),
                "download_ttfm_time", downloadTime);
    }

    public static long getDownloadTtfmTime() {
        return PrefUtils.getLong(PreferencesProvider.getPreferences(),
                "download_ttfm_time", 0L);
    }

    public static void setRadioInfo(String radioInfo) {
        PrefUtils.setString(PreferencesProvider.getPreferences(),
                "radioInfo", radioInfo);
    }

    public static String getRadioInfo() {
        return PrefUtils.getString(PreferencesProvider.getPreferences(),
                "radioInfo");
    }

    public static void setSuspendTime(String suspendTime) {
        PrefUtils.setString(PreferencesProvider.getPreferences(),
                "suspendTime", suspendTime);
    }

    public static String getSuspendTime() {
        return PrefUtils.getStringOrDefault(PreferencesProvider.getPreferences(),
                "suspendTime");
    }

    public static void setGuideFirstStart(boolean first) {
        PrefUtils.setBoolean(PreferencesProvider.getPreferences(),
                "guide_first_start", first);
    }

    public static boolean isGuideFirstStart() {
        return PrefUtils.getBoolean(PreferencesProvider.getPreferences(),
                "guide_first_start", false);
    }

    public static void setGuideMenuFirst(boolean first) {
        PrefUtils.setBoolean(PreferencesProvider.getPreferences(),
                "guide_menu_first", first);
    }

    public static boolean isGuideMenuFirst() {
        return PrefUtils.getBoolean(PreferencesProvider.getPreferences(),
                "guide_menu_first", false);
    }

    /**
     * A one-way flag: it only ever writes true, and nothing here resets dc_install to false.
     */
    public static void setDcInstall() {
        PrefUtils.setBoolean(PreferencesProvider.getPreferences(),
                "dc_install", true);
    }

    public static boolean isDcInstall() {
        return PrefUtils.getBoolean(PreferencesProvider.getPreferences(),
                "dc_install", false);
    }

    /**
     * Like setDcInstall, this only ever writes true, here for dc_active.
     */
    public static void setDcActive() {
        PrefUtils.setBoolean(PreferencesProvider.getPreferences(),
                "dc_active", true);
    }

    public static boolean isDcActive() {
        return PrefUtils.getBoolean(PreferencesProvider.getPreferences(),
                "dc_active", false);
    }

    /**
     * Defaults to true, the only boolean here whose unset value is true.
     */
    public static boolean isCurPlayState() {
        return PrefUtils.getBoolean(PreferencesProvider.getPreferences(),
                "cur_play_state", true);
    }

    public static void setCurPlayState(boolean playState) {
        PrefUtils.setBoolean(PreferencesProvider.getPreferences(),
                "cur_play_state", playState);
    }

    /**
     * Generic accessors over the same store as the named settings. Passing a key such as dc_active
     * or cur_play_state reads or overwrites that setting, and an unset key reads as false.
     */
    public static boolean getFlag(String key) {
        return PrefUtils.getBoolean(PreferencesProvider.getPreferences(), key, false);
    }

    public static void setFlag(String key, boolean flag) {
        PrefUtils.setBoolean(PreferencesProvider.getPreferences(), key, flag);
    }


}
