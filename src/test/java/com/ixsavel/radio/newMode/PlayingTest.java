/*
 * Robolectric tests of playing from the main screen: a live station with its day's programs, an
 * album's audios in order, and the play, seek, skip, long-press and turntable controls. Two static
 * helpers, also used by PanelsAndTimersTest, reach a known playing state: playChoiceStation for
 * live radio and playAlbum for on-demand audio. touch sends a single MotionEvent straight to a
 * view, so its touch listener sees the event without any hit-testing. Each test polls the
 * activity's fields with waitFor because loading and the start of playback are asynchronous.
 */
package com.ixsavel.radio.newMode;

import static com.ixsavel.radio.TestSupport.waitFor;
import static com.ixsavel.radio.newMode.MainScreenTest.clickRow;
import static com.ixsavel.radio.newMode.MainScreenTest.clickTab;
import static com.ixsavel.radio.newMode.MainScreenTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixsavel.radio.ApiServerSupport;
import com.ixsavel.radio.R;
import com.ixsavel.radio.response.PlayLiveResponse;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Playing from the main screen: a live station with its day, an album's audios, and the controls.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayingTest {
    @BeforeClass
    public static void startServer() {
        ApiServerSupport.start();
    }

    @After
    public void closeScreen() {
        new MainScreenTest().closeScreen();
    }

    /**
     * The first tab's choice list loads on launch, and row 1 of it starts a live stream; the
     * helper returns once audio is playing.
     */
    static NewModeActivity playChoiceStation() {
        NewModeActivity activity = launch();
        waitFor("the choice list", () -> activity.radioPanel != null && !activity.radioList.isEmpty());
        clickRow(activity.tagListView, 1);
        waitFor("live playing", () -> activity.audioController.isPlaying());
        return activity;
    }

    /**
     * Tab 2 lists three albums; album row 1 opens its programs in the tag panel, and program row 0
     * starts the first audio and opens the program panel.
     */
    static NewModeActivity playAlbum() {
        NewModeActivity activity = launch();
        clickTab(activity, 2);
        waitFor("the music list", () -> activity.radioPanel != null && activity.radioList.size() == 3);
        clickRow(activity.tagListView, 1);
        waitFor("the programs", () -> activity.tagPanel != null);
        clickRow(activity.radioListView, 0);
        waitFor("playing", () -> activity.audioController.isPlaying() && activity.programPanel != null);
        return activity;
    }

    static void touch(View view, int action) {
        // Down time and event time are the same, and the point is (0, 0) with no meta state; the
        // event goes straight to the view through dispatchTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    @Test
    public void aStationPlaysLiveWithItsDay() {
        NewModeActivity activity = playChoiceStation();
        assertTrue(activity.isLivePlaying());
        assertEquals("Beijing Music Radio", activity.playingTitle);
        waitFor("the day's panel", () -> activity.tagPanel != null);
        // The day list holds seven programs, and the entry at currentProgramIndex is the one
        // flagged is_current_program 1; its end time is shown on the main screen.
        assertEquals(7, activity.tagList.size());
        int current = activity.currentProgramIndex;
        PlayLiveResponse.PlayLiveList program = (PlayLiveResponse.PlayLiveList) activity.tagList.get(current);
        assertEquals(1, program.is_current_program);
        assertEquals(program.end_time, ((TextView) activity.findViewById(R.id.new_mode_main_time02)).getText().toString());

        // a live stream paused is reopened when played again, and the sleep timer still stops it
        activity.setSleepTimer(1);
        TextView play = (TextView) activity.findViewById(R.id.new_mode_play01);
        play.performClick();
        assertFalse(activity.audioController.isPlaying());
        play.performClick();
        waitFor("live again", () -> activity.audioController.isPlaying());
        waitFor("the pause button", () -> activity.getString(R.string.pause).equals(play.getText().toString()));
        CountdownState.remaining = 1;
        waitFor("the timer to stop it", () -> !activity.audioController.isPlaying());

        // the next station list at the day's level marks no program
        clickTab(activity, 3);
        waitFor("the areas", () -> activity.radioPanel != null && !activity.radioList.isEmpty());
        clickRow(activity.tagListView, 0);
        waitFor("an area's stations", () -> activity.tagPanel != null);
        View first = activity.radioAdapter.getView(0, null, activity.radioListView);
        // An area's station list opened from the day level shows no current-program marker on its
        // first row.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.marker_lable).getVisibility());
    }

    @Test
    public void theNextAudioShowsWhenOneEnds() {
        NewModeActivity activity = playAlbum();
        // Seeking to 29900 ms near the end of the first audio lets it finish; the next audio is
        // recognised by its 40000 ms duration and by its name on the main screen.
        activity.audioController.seekTo(29900);
        waitFor("the next audio", () -> activity.audioController.isPlaying() && activity.audioController.getDuration() == 40000);
        assertEquals("The Cowherd and the Weaver", ((TextView) activity.findViewById(R.id.new_mode_main_audioName)).getText().toString());
    }

    @Test
    public void aProgramStillToComeDoesNotPlay() {
        NewModeActivity activity = playChoiceStation();
        waitFor("the day's panel", () -> activity.tagPanel != null);
        int last = activity.tagList.size() - 1;
        // When the current program is already the last one there is no later program to tap, so
        // the test returns early without asserting.
        if (activity.currentProgramIndex == last) return;
        // Tapping a later program does not play it; a not-aired toast is shown instead.
        clickRow(activity.radioListView, last);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.not_aired), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playPauseSeekAndSkipOnDemand() throws Exception {
        NewModeActivity activity = playAlbum();
        View play = activity.findViewById(R.id.new_mode_play01);
        // The play button toggles, and its label reads play while the audio is paused.
        play.performClick();
        assertFalse(activity.audioController.isPlaying());
        assertEquals(activity.getString(R.string.play), ((TextView) play).getText().toString());
        play.performClick();
        assertTrue(activity.audioController.isPlaying());

        SeekBar seekBar = (SeekBar) activity.findViewById(R.id.new_mode_seekBar01);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // Calling the listener directly with fromUser true updates only the shown time: 20000 ms
        // shows as 00:00:20 in the mini panel, and onStopTrackingTouch then seeks to at least that
        // position.
        listener.onProgressChanged(seekBar, 20000, true);
        // the lists are open, so the mini panel shows it
        assertEquals("00:00:20", ((TextView) activity.findViewById(R.id.new_mode_main_time0102)).getText().toString());
        listener.onStopTrackingTouch(seekBar);
        assertTrue(activity.audioController.getCurrentPosition() >= 20000);

        View forward = activity.findViewById(R.id.seek_forward_button);
        // Hiding the panels first makes the skip buttons act on the full player; a down followed
        // by an up is a short tap that skips one audio forward or back.
        activity.hidePanels();
        touch(forward, MotionEvent.ACTION_DOWN);
        touch(forward, MotionEvent.ACTION_UP);
        waitFor("the next audio", () -> activity.currentAudioIndex == 1 && activity.audioController.isPlaying());
        assertEquals("The Cowherd and the Weaver", activity.playingTitle);
        View back = activity.findViewById(R.id.seek_back_button);
        touch(back, MotionEvent.ACTION_DOWN);
        touch(back, MotionEvent.ACTION_UP);
        waitFor("the previous audio", () -> activity.currentAudioIndex == 0 && activity.audioController.isPlaying());
    }

    @Test
    public void holdingBackSeeksBack() throws Exception {
        NewModeActivity activity = playAlbum();
        activity.hidePanels();
        // From 25000 ms, holding back for 2200 ms of real time counts as a long press; the
        // position must then drop below 15000 ms, so the seek moves by more than 10 seconds.
        activity.audioController.seekTo(25000);
        View back = activity.findViewById(R.id.seek_back_button);
        touch(back, MotionEvent.ACTION_DOWN);
        Thread.sleep(2200);
        waitFor("a long-press seek", () -> activity.audioController.getCurrentPosition() < 15000);
        touch(back, MotionEvent.ACTION_UP);
        // Releasing after a long press stays on audio 0 and keeps playing, so the release does not
        // also skip back.
        assertEquals(0, activity.currentAudioIndex);
        assertTrue(activity.audioController.isPlaying());

        // a hold that a parent takes over ends its seek
        touch(back, MotionEvent.ACTION_DOWN);
        // A cancel, as sent when a parent takes the gesture, clears the tracker and the seeking
        // flag just like a release.
        touch(back, MotionEvent.ACTION_CANCEL);
        assertNull(activity.playerStateTracker);
        assertFalse(activity.seekingFlag);
    }

    @Test
    public void turningTheRecordBackPauses() {
        NewModeActivity activity = playAlbum();
        activity.hidePanels();
        TurntableView turntable = activity.turntable;
        // from the right of the centre (100, 100), up over the top, to the left: counter-clockwise
        turntable.onDragStart(180, 100, 100, 100);
        turntable.onDragMove(160, 40, 100, 100);
        turntable.onDragMove(100, 20, 100, 100);
        turntable.onDragMove(40, 40, 100, 100);
        turntable.onDragEnd(20, 100, 100, 100);
        assertFalse(activity.audioController.isPlaying());

        // once the history panel has been open the record swings: a turn on past a step pauses,
        // and the next drag starts from rest
        activity.audioController.play();
        // Opening the history panel and closing it with cell_back sets the record swinging; a turn
        // from (160, 40) to (180, 95) then passes a step and pauses.
        activity.findViewById(R.id.new_mode_edit).performClick();
        waitFor("the history panel", () -> activity.historyPanel != null);
        activity.historyPanel.findViewById(R.id.cell_back).performClick();
        turntable.onDragStart(160, 40, 100, 100);
        turntable.onDragMove(180, 95, 100, 100);
        turntable.onDragEnd(180, 95, 100, 100);
        assertFalse(activity.audioController.isPlaying());
        turntable.onDragStart(160, 40, 100, 100);
        // A fresh drag moved by one pixel starts from rest and does not resume playback.
        turntable.onDragMove(161, 41, 100, 100);
        assertFalse(activity.audioController.isPlaying());
    }
}
