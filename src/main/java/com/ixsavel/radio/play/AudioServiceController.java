/*
 * Keeps one process-wide binding to AudioService and its own list of IAudioPlayerCallback
 * listeners. bindAudioService binds through the application context. When the connection arrives,
 * service is set and every listener collected so far is registered with it. unbindAudioService or
 * a disconnect clears service again, and every other method checks service for null before
 * forwarding.
 */
package com.ixsavel.radio.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixsavel.radio.play.interfaces.IAudioPlayerCallback;
import com.ixsavel.radio.play.interfaces.IAudioService;
import com.ixsavel.radio.play.lib.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one way to the playback service: binds AudioService and forwards to it. Until the
 * service is connected, queries answer as for an empty player and controls do nothing; callbacks
 * added before then are handed on when it connects.
 */
public class AudioServiceController {
    private static final AudioServiceController instance = new AudioServiceController();

    private IAudioService service;
    /**
     * True only after a successful bindService with no unbind since, so repeated calls do not bind
     * twice.
     */
    private boolean bound;
    private final List<IAudioPlayerCallback> callbacks = new ArrayList<IAudioPlayerCallback>();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast works only for the in-process LocalBinder that AudioService.onBind returns.
            service = ((AudioService.LocalBinder) binder).getService();
            // AudioService ignores listeners it already holds, so adding the whole list again
            // after a reconnect sends no event twice.
            for (IAudioPlayerCallback callback : callbacks) service.addAudioCallback(callback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private AudioServiceController() {
    }

    public static AudioServiceController getInstance() {
        return instance;
    }

    public void bindAudioService(Context context) {
        if (!bound) {
            // The application context keeps the binding from being tied to the lifetime of the
            // calling activity.
            Context app = context.getApplicationContext();
            // The result of bindService is stored, so after a failed bind the next call tries
            // again.
            bound = app.bindService(new Intent(app, AudioService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void unbindAudioService(Context context) {
        if (bound) {
            context.getApplicationContext().unbindService(connection);
            bound = false;
        }
        // Cleared even when not bound, so queries fall back at once to the answers of an empty
        // player.
        service = null;
    }

    public void addAudioCallback(IAudioPlayerCallback callback) {
        // Kept here as well, so a listener added before the connection is handed over in
        // onServiceConnected.
        callbacks.add(callback);
        if (service != null) service.addAudioCallback(callback);
    }

    public void removeAudioCallback(IAudioPlayerCallback callback) {
        callbacks.remove(callback);
        if (service != null) service.removeAudioCallback(callback);
    }

    public void load(List<Media> mediaList, int startPlayIndex) {
        if (service != null) service.load(mediaList, startPlayIndex);
    }

    public void play() {
        if (service != null) service.play();
    }

    public void pause() {
        if (service != null) service.pause();
    }

    public void seekTo(long pos) {
        if (service != null) service.seekTo(pos);
    }

    public boolean hasNext() {
        return service != null && service.hasNext();
    }

    public boolean isPlaying() {
        return service != null && service.isPlaying();
    }

    public int getPlayType() {
        return service == null ? -1 : service.getPlayType();
    }

    public boolean hasMedia() {
        return service != null && service.hasMedia();
    }

    /**
     * -1 for position and duration means no service is connected.
     */
    public int getCurrentPosition() {
        return service == null ? -1 : service.getCurrentPosition();
    }

    public int getDuration() {
        return service == null ? -1 : service.getDuration();
    }
}
