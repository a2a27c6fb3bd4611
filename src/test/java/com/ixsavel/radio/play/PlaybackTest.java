/*
 * Drives playback through the AudioServiceController singleton, bound to an AudioService that
 * Robolectric sets up. The tests cover three cases: a generated silent WAV that plays, pauses,
 * seeks and runs to completion; a URL with no server and a null URL, which raise different error
 * callbacks; and a phone call that pauses playback until the call ends. The callback adds the
 * names of the events it receives to events, and waitFor polls until a condition holds, because
 * playback runs off the test thread.
 */
package com.ixsavel.radio.play;

import static com.ixsavel.radio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ixsavel.radio.TestSupport;
import com.ixsavel.radio.play.interfaces.IAudioPlayerCallback;
import com.ixsavel.radio.play.lib.Media;
import com.ixsavel.radio.receiver.PhoneStateReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();
    private AudioService service;
    /**
     * A singleton shared by every test, so its binding and callbacks carry over from one test to
     * the next unless they are reset.
     */
    private final AudioServiceController controller = AudioServiceController.getInstance();

    @Before
    public void bindService() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(AudioService.class);
        // Robolectric starts no service on bindService; this hands the service's binder to any
        // bind for this component, so the controller's connection receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioService.class), service.onBind(new Intent()));
        // Drops any binding left by an earlier test, so each test binds afresh to this test's
        // service.
        controller.unbindAudioService(app);
        controller.bindAudioService(app);
        controller.addAudioCallback(callback);
        // Delivers the queued service connection, so the controller holds the binder before a test
        // calls it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void removeCallback() {
        // Without this the singleton would keep calling a finished test's callback and write into
        // its events list.
        controller.removeAudioCallback(callback);
    }

    private final IAudioPlayerCallback callback = new IAudioPlayerCallback() {
        public void completion() { events.add("completion"); }
        public void prepared() { events.add("prepared"); }
        public void startPrepare() { events.add("startPrepare"); }
        public void playFileError() { events.add("fileError"); }
        public void playNetError() { events.add("netError"); }
        public void bufferingUpdate(int percent) { }
        public void updateState() { }
        public void updateUI() { }
    };

    private void load(File file) {
        // A one-item playlist, starting at index 0, that points at the file's file: URI.
        controller.load(Collections.singletonList(new Media(file.toURI().toString(), "silence", 0)), 0);
        // load() returns before playback has started, so this waits until the controller reports
        // it is playing.
        waitFor("playing", controller::isPlaying);
    }

    @Test
    public void playsPausesAndSeeksAnAudioFile() throws Exception {
        load(TestSupport.silentWav(folder.getRoot(), 3000));
        assertTrue(events.contains("prepared"));
        // The reported duration equals the 3000 given to silentWav, so both use the same unit.
        assertEquals(3000, controller.getDuration());
        assertEquals(0, controller.getPlayType());

        controller.pause();
        assertFalse(controller.isPlaying());
        int paused = controller.getCurrentPosition();
        // Gives a position that was still moving 100 ms to change; an equal value shows the pause
        // really held.
        Thread.sleep(100);
        assertEquals(paused, controller.getCurrentPosition());

        // Seeks to 100 before the end, so completion arrives soon after play().
        controller.seekTo(2900);
        assertEquals(2900, controller.getCurrentPosition());
        controller.play();
        assertTrue(controller.isPlaying());
        waitFor("completion", () -> events.contains("completion"));
        assertFalse(controller.isPlaying());
    }

    @Test
    public void anUnreachableUrlIsANetworkErrorAndNoneAFileError() {
        // Port 9 on the local host, where no server is expected, so the connection fails and must
        // be reported as a network error.
        controller.load(Collections.singletonList(new Media("http://127.0.0.1:9/none.wav", "none", 0)), 0);
        waitFor("the error", () -> events.contains("netError"));
        assertFalse(controller.isPlaying());

        // A Media without a URL is reported as a file error, not a network error.
        controller.load(Collections.singletonList(new Media(null, "none", 0)), 0);
        waitFor("the file error", () -> events.contains("fileError"));
        assertFalse(controller.isPlaying());
    }

    @Test
    public void aPhoneCallPausesAndItsEndResumes() throws Exception {
        // One minute of audio, so playback is still running through every step of the call
        // sequence.
        load(TestSupport.silentWav(folder.getRoot(), 60000));
        Context app = RuntimeEnvironment.getApplication();
        PhoneStateReceiver receiver = new PhoneStateReceiver();

        // The first broadcast registers a PhoneStateListener with the TelephonyManager; the shadow
        // lets the test read it.
        receiver.onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // a later broadcast adds no second listener
        PhoneStateListener listener = shadowOf(tm).getListener();
        // A second, separate receiver object still leaves the first listener in place, so the
        // registration is not tied to one receiver instance.
        new PhoneStateReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        assertSame(listener, shadowOf(tm).getListener());
        // The assert follows at once with no idling, so the listener must pause playback
        // synchronously when the phone rings.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(controller.isPlaying());

        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Returning to idle must resume the paused playback without any call from the test.
        assertTrue(controller.isPlaying());
    }
}
