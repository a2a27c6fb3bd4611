/*
 * Events a player reports to listeners: preparation, completion, file or network errors, buffering
 * progress and refreshes.
 */
package com.ixsavel.radio.play.interfaces;

public interface IAudioPlayerCallback {
    void completion();

    void prepared();

    void startPrepare();

    void playFileError();

    void playNetError();

    void bufferingUpdate(int percent);

    void updateState();

    void updateUI();
}
