/*
 * Lazily creates one shared ChannelConfig. The channel itself lives in a public static field, so
 * setChannel and direct writes to ChannelConfig.channel change the same value.
 */
package com.ixsavel.radio.core;

public class ChannelConfig {
    private static ChannelConfig instance = null;
    public static int channel = 0;
    public static boolean initialized = false;

    private ChannelConfig() {
    }

    public static synchronized ChannelConfig getInstance() {
        if (instance == null) {
            instance = new ChannelConfig();
        }
        return instance;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        ChannelConfig.channel = channel;
    }
}
