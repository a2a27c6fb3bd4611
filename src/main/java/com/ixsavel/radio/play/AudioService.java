/*
 * Plays a copied list of Media through one PlayerEngine, keeping the current index and two flags
 * that decide whether play() must open the item first. Control runs from load, next or previous
 * into prepareCurrent, which starts an asynchronous prepare. The engine's prepared listener then
 * calls play(), which starts the engine and a UiHandler message that repeats itself. Completion
 * moves on to the next item or reports state, and an error marks the item to be opened again.
 * Every notification goes to a snapshot of the registered callbacks.
 */
package com.ixsavel.radio.play;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;

import com.evlarex.PlayerEngine;
import com.ixsavel.radio.core.AppPreferences;
import com.ixsavel.radio.play.interfaces.IAudioPlayerCallback;
import com.ixsavel.radio.play.interfaces.IAudioService;
import com.ixsavel.radio.play.lib.Media;
import com.ixsavel.radio.play.lib.MediaList;
import com.ixsavel.radio.play.lib.WeakHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The playback service: plays a MediaList through PlayerEngine, moves on to the next item when one
 * completes, and tells its IAudioPlayerCallback listeners, with updateUI twice a second while
 * playing.
 */
public class AudioService extends Service implements IAudioService {
    private static final int MSG_UPDATE_UI = 1;

    private final PlayerEngine engine = new PlayerEngine();
    private MediaList mediaList = new MediaList();
    /**
     * -1 means no item is selected. hasPrevious is then false, and hasNext is true whenever the
     * list is not empty.
     */
    private int currentIndex = -1;
    /** True until the current item is opened, and again after a stop or an error. */
    private boolean needsPrepare = true;
    /**
     * True from a play() that did not start at once until the engine plays: a paused live stream
     * opens again first, and starts without a prepared callback.
     */
    private boolean starting;
    private final List<IAudioPlayerCallback> callbacks = new ArrayList<IAudioPlayerCallback>();
    private final UiHandler uiHandler = new UiHandler(this);

    public class LocalBinder extends Binder {
        public IAudioService getService() {
            return AudioService.this;
        }
    }

    private static class UiHandler extends WeakHandler<AudioService> {
        UiHandler(AudioService owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            AudioService service = getOwner();
            // The loop ends without rescheduling when getOwner gives null or the engine neither
            // plays nor is starting; a later play() is what starts it again.
            if (service == null || !service.isPlaying() && !service.starting) return;
            if (service.isPlaying()) {
                // The first tick that finds the engine playing after a delayed start sends
                // updateState, because play() reported state before the engine was actually
                // playing.
                if (service.starting) service.notifyState();
                service.starting = false;
                for (IAudioPlayerCallback callback : service.callbacksCopy()) callback.updateUI();
            }
            // Repeats every 500 ms. While the engine is only starting, ticks just poll and send no
            // updateUI.
            sendEmptyMessageDelayed(MSG_UPDATE_UI, 500);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        engine.init("");
        setEngineListeners();
    }

    private void setEngineListeners() {
        engine.setOnPreparedListener(new PlayerEngine.OnPreparedListener() {
            @Override
            public void onPrepared(PlayerEngine mp) {
                for (IAudioPlayerCallback callback : callbacksCopy()) callback.prepared();
                // prepareCurrent already cleared needsPrepare, so this play() goes straight to
                // engine.start instead of opening the item again.
                play();
            }
        });
        engine.setOnCompletionListener(new PlayerEngine.OnCompletionListener() {
            @Override
            public void onCompletion(PlayerEngine mp) {
                for (IAudioPlayerCallback callback : callbacksCopy()) callback.completion();
                // Playback walks the list on its own; after the last item only a state update is
                // sent.
                if (hasNext()) next();
                else notifyState();
            }
        });
        engine.setOnErrorListener(new PlayerEngine.OnErrorListener() {
            @Override
            public boolean onError(PlayerEngine mp, int what, int extra) {
                // The next play() opens the current item again through prepareCurrent instead of
                // calling engine.start.
                needsPrepare = true;
                starting = false;
                for (IAudioPlayerCallback callback : callbacksCopy()) {
                    if (what == 100) callback.playNetError();
                    else callback.playFileError();
                }
                return true;
            }
        });
        engine.setOnBufferingUpdateListener(new PlayerEngine.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(PlayerEngine mp, int percent) {
                for (IAudioPlayerCallback callback : callbacksCopy()) callback.bufferingUpdate(percent);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        // The UI loop is stopped before the engine is released, so no tick queries a released
        // engine.
        uiHandler.removeCallbacksAndMessages(null);
        engine.release();
        super.onDestroy();
    }

    /**
     * Listeners are iterated over this copy, so one that removes itself or another during a call
     * causes no ConcurrentModificationException on callbacks.
     */
    private List<IAudioPlayerCallback> callbacksCopy() {
        return new ArrayList<IAudioPlayerCallback>(callbacks);
    }

    private void notifyState() {
        for (IAudioPlayerCallback callback : callbacksCopy()) callback.updateState();
    }

    /**
     * Opens the current item; play() starts it once the engine reports it prepared.
     */
    private void prepareCurrent() {
        Media media = mediaList.getMedia(currentIndex);
        // When getMedia gives null, nothing changes: needsPrepare, the engine and the listeners
        // are left as they were.
        if (media == null) return;
        // Cleared before prepareAsync, so the prepared listener's call to play() starts the engine
        // instead of preparing again.
        needsPrepare = false;
        // Stops the previous item before the engine is given the new source.
        engine.stop();
        engine.setDataSource(media.getPlayUrl());
        // Listeners get startPrepare before prepareAsync is called.
        for (IAudioPlayerCallback callback : callbacksCopy()) callback.startPrepare();
        engine.prepareAsync();
        notifyState();
    }

    @Override
    public void play() {
        if (needsPrepare) {
            prepareCurrent();
            return;
        }
        engine.start();
        starting = !engine.isPlaying();
        AppPreferences.setCurPlayState(true);
        // Removing any pending tick first keeps a second play() from running a second loop
        // alongside the first.
        uiHandler.removeMessages(MSG_UPDATE_UI);
        uiHandler.sendEmptyMessage(MSG_UPDATE_UI);
        notifyState();
    }

    @Override
    public void stop() {
        engine.stop();
        // Unlike pause, stop makes the next play() open the item again through prepareCurrent.
        needsPrepare = true;
        starting = false;
        notifyState();
    }

    @Override
    public void reset() {
        engine.stop();
        needsPrepare = true;
        starting = false;
        // Besides stopping, forgets the list and the index, so hasMedia and hasPrevious answer
        // false, and hasNext does too (0 < 0 is false).
        mediaList.clear();
        currentIndex = -1;
        notifyState();
    }

    @Override
    public void pause() {
        engine.pause();
        starting = false;
        notifyState();
    }

    @Override
    public void seekTo(long pos) {
        // The engine takes an int position, so pos is narrowed by the cast; updateUI is sent at
        // once so the new position shows without waiting for a tick.
        engine.seekTo((int) pos);
        for (IAudioPlayerCallback callback : callbacksCopy()) callback.updateUI();
    }

    @Override
    public boolean hasPrevious() {
        return currentIndex > 0;
    }

    @Override
    public boolean hasNext() {
        // Example with three items: index 1 gives 2 < 3, true; index 2 gives 3 < 3, false; index
        // -1 gives 0 < 3, true.
        return currentIndex + 1 < mediaList.size();
    }

    @Override
    public boolean isPlaying() {
        return engine.isPlaying();
    }

    /**
     * The current item's type, -1 when nothing is loaded.
     */
    @Override
    public int getPlayType() {
        Media media = mediaList.getMedia(currentIndex);
        return media == null ? -1 : media.getPlayType();
    }

    @Override
    public boolean hasMedia() {
        return mediaList.size() > 0;
    }

    @Override
    public int getDuration() {
        return engine.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return engine.getCurrentPosition();
    }

    @Override
    public int getCurrentMediaIndex() {
        return currentIndex;
    }

    @Override
    public String getCurrentMediaUrl() {
        Media media = mediaList.getMedia(currentIndex);
        return media == null ? null : media.getPlayUrl();
    }

    /**
     * Indexes such as -1 or one past the end are passed to getMedia as they are, and the title is
     * null whenever getMedia gives null.
     */
    private String titleAt(int index) {
        Media media = mediaList.getMedia(index);
        return media == null ? null : media.getTitle();
    }

    @Override
    public String getTitle() {
        return titleAt(currentIndex);
    }

    @Override
    public String getTitlePrev() {
        return titleAt(currentIndex - 1);
    }

    @Override
    public String getTitleNext() {
        return titleAt(currentIndex + 1);
    }

    /**
     * Replaces the list and starts playing it at startPlayIndex.
     */
    @Override
    public void load(List<Media> list, int startPlayIndex) {
        // The caller's list is copied, so changes the caller makes to it later do not alter the
        // playlist; an index for which getMedia gives null leaves nothing prepared.
        mediaList = new MediaList(new ArrayList<Media>(list));
        currentIndex = startPlayIndex;
        prepareCurrent();
    }

    @Override
    public void previous() {
        if (hasPrevious()) {
            currentIndex--;
            prepareCurrent();
        }
    }

    @Override
    public void next() {
        if (hasNext()) {
            currentIndex++;
            prepareCurrent();
        }
    }

    @Override
    public void remove(int position) {
        mediaList.remove(position);
        // Keeps currentIndex on the same item when an earlier one is removed: playing index 3,
        // removing 1 leaves it at 2.
        if (position < currentIndex) currentIndex--;
    }

    @Override
    public void removeLocation(String location) {
        // The current URL is read before the removal, because afterwards currentIndex may point at
        // a different item.
        String current = getCurrentMediaUrl();
        mediaList.remove(location);
        // Removing the playing item's URL leaves no current item; the engine is not stopped here.
        if (location.equals(current)) currentIndex = -1;
    }

    @Override
    public List<String> getMediaLocations() {
        return mediaList.getAllUrl();
    }

    @Override
    public void addAudioCallback(IAudioPlayerCallback callback) {
        // A listener added twice is kept once, so it never hears an event twice;
        // AudioServiceController depends on this when it adds its whole list on connection.
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    @Override
    public void removeAudioCallback(IAudioPlayerCallback callback) {
        callbacks.remove(callback);
    }
}
