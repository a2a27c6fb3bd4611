/*
 * An immutable value that AudioService reads: the URL goes to the engine, the title to the title
 * getters and the type to getPlayType.
 */
package com.ixsavel.radio.play.lib;

/**
 * One playable item: its URL, the title shown for it and its play type (0 on demand, 1 live).
 */
public class Media {
    private final String playUrl;
    private final String title;
    private final int playType;

    public Media(String playUrl, String title, int playType) {
        this.playUrl = playUrl;
        this.title = title;
        this.playType = playType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getPlayType() {
        return playType;
    }
}
