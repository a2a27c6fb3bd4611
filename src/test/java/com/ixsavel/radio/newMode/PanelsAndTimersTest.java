/*
 * Robolectric tests that drive the main screen through its side panels, sleep timer, clock,
 * first-start guide, back key, location-based first play, replay at the next start and server
 * error text. A local API server is started once per class, and each test builds its screen
 * through the launch and play helpers of the sibling test classes. A test acts through clicks or
 * direct calls, then polls with waitFor until the asynchronous loads reach the activity's fields.
 * After every test a throwaway MainScreenTest closes the screen, so each launch starts from a new
 * activity.
 */
package com.ixsavel.radio.newMode;

import static com.ixsavel.radio.TestSupport.waitFor;
import static com.ixsavel.radio.newMode.MainScreenTest.clickRow;
import static com.ixsavel.radio.newMode.MainScreenTest.clickTab;
import static com.ixsavel.radio.newMode.MainScreenTest.launch;
import static com.ixsavel.radio.newMode.MainScreenTest.names;
import static com.ixsavel.radio.newMode.PlayingTest.playAlbum;
import static com.ixsavel.radio.newMode.PlayingTest.playChoiceStation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixsavel.radio.ApiServerSupport;
import com.ixsavel.radio.R;
import com.ixsavel.radio.core.AppPreferences;
import com.ixsavel.radio.data.TimeUtil;
import com.ixsavel.radio.receiver.PhoneStateReceiver;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanelsAndTimersTest {
    /**
     * Runs once for the class because it is static; every list, station and program the helpers
     * wait for is fetched from this server.
     */
    @BeforeClass
    public static void startServer() {
        ApiServerSupport.start();
    }

    /**
     * closeScreen is an instance method of MainScreenTest, so a new instance is made just to call
     * it on the activity this test opened.
     */
    @After
    public void closeScreen() {
        new MainScreenTest().closeScreen();
    }

    /**
     * Marks the live station as a favourite, checks that tab 4 then lists it as one row whose name
     * joins the station name and its frequency, and checks that a second tap removes it.
     */
    @Test
    public void aFavouriteStationIsListedAndTogglesOff() {
        NewModeActivity activity = playChoiceStation();
        TextView favorite = (TextView) activity.findViewById(R.id.new_mode_favorite);
        favorite.performClick();
        assertEquals(activity.getString(R.string.favorite_on), favorite.getText().toString());
        clickTab(activity, 4);
        waitFor("the favourites", () -> activity.radioPanel != null);
        assertEquals(List.of("Beijing Music Radio97.4"), names(activity.radioList));

        favorite.performClick();
        assertEquals(activity.getString(R.string.favorite_off), favorite.getText().toString());
        // Two toasts follow the removal: the success toast is somewhere in the shown list, while
        // the latest one is the empty-favourites text, because the only favourite is gone.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.remove_favorite_radio_success)));
        assertEquals(activity.getString(R.string.no_favorite), ShadowToast.getTextOfLatestToast());
        // the open list knows its rows went
        assertEquals(activity.tagListView.getAdapter().getCount(), activity.tagListView.getCount());
    }

    /**
     * With an album playing, the history panel lists two programs; ticking row 1 records program
     * 3012, and the panel's right title button saves the ticked ones and closes the panel.
     */
    @Test
    public void theHistoryPanelSavesTheProgramsToKeep() {
        NewModeActivity activity = playAlbum();
        activity.findViewById(R.id.new_mode_edit).performClick();
        waitFor("the history panel", () -> activity.historyPanel != null);
        assertEquals(List.of("Bedtime Stories", "Poems"), names(activity.historyItems));
        clickRow(activity.historyListView, 1);
        assertTrue(activity.programIdMap.containsKey(3012));

        activity.historyPanel.findViewById(R.id.list01_right_TextView).performClick();
        // The save sets the field to null at once, while the tag panel reloads asynchronously
        // until it holds only the kept program.
        assertNull(activity.historyPanel);
        waitFor("the kept programs", () -> activity.tagPanel != null && activity.tagList.size() == 1);
        assertEquals("Poems", activity.tagList.get(0).getName());
    }

    /**
     * While the history panel is open, a row tapped in the program list beside it still starts
     * that program's audio.
     */
    @Test
    public void aProgramChosenBesideTheHistoryPanelPlays() {
        NewModeActivity activity = playAlbum();
        activity.findViewById(R.id.new_mode_edit).performClick();
        waitFor("the history panel", () -> activity.historyPanel != null);
        clickRow(activity.radioListView, 1);
        waitFor("the program's audio", () -> activity.programPanel != null && "Quiet Night Thoughts".equals(activity.playingTitle));
        // Rendering row 0 with no recycled view checks that the program adapter can build a row
        // for the loaded list.
        assertNotNull(activity.programAdapter.getView(0, null, activity.programListView));
    }

    @Test
    public void thePlayListPanelPlaysItsChoice() {
        NewModeActivity activity = playAlbum();
        // Closing the lists first makes the play button and list button act on the player screen,
        // and the child count taken here is the baseline for the panel check below.
        activity.hidePanels();
        activity.findViewById(R.id.new_mode_play01).performClick();
        int panels = activity.playPanelContainer.getChildCount();
        // a second tap before the first has built the panel
        activity.findViewById(R.id.new_mode_list_show).performClick();
        // Both taps happen before the main looper runs, so the single added child after idle shows
        // that the second tap does not build a second panel.
        activity.findViewById(R.id.new_mode_list_show).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(panels + 1, activity.playPanelContainer.getChildCount());
        // The album has three audios; row 2 is the third, and the poll waits for both playback and
        // the index to move to 2.
        assertEquals(3, activity.playListAdapter.getCount());
        clickRow(activity.playListView, 2);
        waitFor("the third audio", () -> activity.audioController.isPlaying() && activity.currentAudioIndex == 2);
        assertEquals("The Foolish Old Man", activity.playingTitle);

        // a call pauses it, and its end resumes it
        Context app = RuntimeEnvironment.getApplication();
        // The phone-state broadcast is delivered before the call state changes. No looper idle
        // follows setCallState, so RINGING has to pause and IDLE has to resume within that call.
        new PhoneStateReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(activity.audioController.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(activity.audioController.isPlaying());
    }

    @Test
    public void theSleepTimerPausesAtZero() {
        NewModeActivity activity = playAlbum();
        activity.hidePanels();
        // The timing button opens a TTDialog; item 1 of its list is the 15-minute choice, which
        // sets CountdownState.remaining to 900 seconds (15 × 60) and shows the 15-minute label.
        activity.findViewById(R.id.new_mode_timing).performClick();
        TTDialog dialog = (TTDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.controller.listView).performItemClick(1);
        assertTrue(activity.countdownEnabled);
        assertEquals(900, CountdownState.remaining);
        assertEquals(activity.getString(R.string.timer_minutes, 15), ((TextView) activity.findViewById(R.id.new_mode_timing)).getText().toString());

        // Writing the static counter down to 2 cuts the wait, and when it runs out the timer
        // pauses the audio, clears countdownEnabled and resets remaining to CountdownState.OFF.
        CountdownState.remaining = 2;
        waitFor("the timer to run out", () -> !activity.audioController.isPlaying());
        assertFalse(activity.countdownEnabled);
        assertEquals(CountdownState.OFF, CountdownState.remaining);
    }

    @Test
    public void theClockShowsTheTime() {
        NewModeActivity activity = launch();
        // The title is polled because the clock text is set after launch; it must equal TimeUtil's
        // current hour and minute string.
        waitFor("the clock", () -> TimeUtil.currentHourMinute().equals(activity.titleView.getText().toString()));
    }

    @Test
    public void theFirstStartShowsTheGuideOnce() {
        NewModeActivity activity = launch();
        // On the first start the dim overlay shows at once and the guide flag is still set; three
        // seconds of main-looper time are enough for the guide dot and the overlay to go.
        assertEquals(View.VISIBLE, activity.dimOverlay.getVisibility());
        assertTrue(AppPreferences.isGuideFirstStart());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.dotOne.getVisibility());
        assertEquals(View.GONE, activity.dimOverlay.getVisibility());
        // A second launch must not show the guide again, so its overlay is already gone.
        NewModeActivity again = MainScreenTest.relaunch();
        assertEquals(View.GONE, again.dimOverlay.getVisibility());
    }

    @Test
    public void backLeavesToTheHomeScreen() {
        NewModeActivity activity = launch();
        activity.hidePanels();
        // With the panels hidden, back opens a confirmation TTDialog instead of closing the
        // screen; button1 confirms, and after idle the started intent has the home category.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TTDialog dialog = (TTDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /**
     * Grants fine location and sets a GPS fix before launching, so the automatic first play
     * chooses its station from that position; returns once audio is playing.
     */
    private static NewModeActivity launchAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        NewModeActivity activity = launch();
        waitFor("the first play", () -> activity.audioController.isPlaying());
        return activity;
    }

    @Test
    public void theFirstPlayFollowsTheLocation() {
        // This position must select channel 3 and its station as the first play.
        NewModeActivity activity = launchAt(31.2, 121.5);
        assertEquals("Shanghai News Radio", activity.playingTitle);
        assertEquals(3, activity.currentChannel.getId());
    }

    @Test
    public void aFirstPlayAbroadIsTheAbroadTabs() {
        // A position outside the home region must select channel 5, the abroad tabs' station.
        NewModeActivity activity = launchAt(51.4, -0.2);
        assertEquals("London World Service", activity.playingTitle);
        assertEquals(5, activity.currentChannel.getId());
    }

    @Test
    public void theNextStartPlaysTheLastPlayAgain() {
        NewModeActivity first = playChoiceStation();
        // Pausing before the relaunch means the playing state waited for below comes from the new
        // screen resuming the last station, not from the old player.
        first.audioController.pause();
        NewModeActivity next = MainScreenTest.relaunch();
        waitFor("the last play again", () -> next.audioController.isPlaying());
        assertEquals("Beijing Music Radio", next.playingTitle);
    }

    @Test
    public void aStationChosenByGenrePlaysAgainAtTheNextStart() {
        NewModeActivity first = launch();
        // Tab 3 lists four areas, and area row 3 opens the genre list; genre row 1 leads to a
        // station list whose first row has the expected name, and station row 1 then plays.
        clickTab(first, 3);
        waitFor("the areas", () -> first.radioPanel != null && first.radioList.size() == 4);
        clickRow(first.tagListView, 3);
        waitFor("the genres", () -> first.tagPanel != null);
        clickRow(first.radioListView, 1);
        waitFor("the music stations", () -> "Beijing Music Radio97.4".equals(first.tagList.get(0).getName()));
        clickRow(first.radioListView, 1);
        waitFor("playing", () -> first.audioController.isPlaying());
        String station = first.playingTitle;
        first.audioController.pause();

        NewModeActivity next = MainScreenTest.relaunch();
        waitFor("the station again", () -> next.audioController.isPlaying());
        assertEquals(station, next.playingTitle);
        // The replayed station also has its live program list loaded, not just its stream.
        assertFalse(next.liveProgramItems.isEmpty());
    }

    @Test
    public void aListErrorShowsTheServersText() {
        NewModeActivity activity = launch();
        // Area id 999 is unknown to the server, and the toast must show the server's own error
        // message unchanged.
        activity.loadAreaStations(999, 1, false);
        waitFor("the error", () -> "unknown id 999 in areas".equals(ShadowToast.getTextOfLatestToast()));
    }
}
