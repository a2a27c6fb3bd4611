/*
 * Contract for a playback service that covers transport control, queries about the current media
 * and its neighbours, loading a media list with a start index, edits to that list, and
 * registration of IAudioPlayerCallback listeners.
 */
package com.ixsavel.radio.play.interfaces;

import com.ixsavel.radio.play.lib.Media;

import java.util.List;

public interface IAudioService {
    // play control
    void play();

    void stop();

    void reset();

    void pause();

    void seekTo(long pos);

    // util
    boolean hasPrevious();

    boolean hasNext();

    boolean isPlaying();

    int getPlayType();

    boolean hasMedia();

    int getDuration();

    int getCurrentPosition();

    int getCurrentMediaIndex();

    String getCurrentMediaUrl();

    String getTitle();

    String getTitlePrev();

    String getTitleNext();

    // load
    void load(List<Media> mediaList, int startPlayIndex);

    // medialist operations
    void previous();

    void next();

    void remove(int position);

    /**
     * Removes media by its location string, while remove takes a list position instead.
     */
    void removeLocation(String location);

    List<String> getMediaLocations();

    // callback and listener
    void addAudioCallback(IAudioPlayerCallback callback);

    void removeAudioCallback(IAudioPlayerCallback callback);

}
