package com.ixsavel.radio.play.lib;

/**
 * <li>Playlist repeat settings: no, all, once</li>
 */
public enum RepeatType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    None,
    Once,
    All
}
