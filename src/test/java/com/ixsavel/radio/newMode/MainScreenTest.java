/*
 * Robolectric tests of the splash and main screens against the stub API server. launch gives each
 * test fresh application state and a new AudioService. relaunch builds the screen and closeScreen
 * tears it down, while clickTab, clickRow and waitFor drive it and wait for answers. The tests
 * open tabs, go from a class or area into tags and stations, page and refresh lists, and play
 * audio, checking list contents, titles, footers and toasts. One test changes the server data and
 * restores the default in a finally block so that later tests are unaffected.
 */
package com.ixsavel.radio.newMode;

import static com.ixsavel.radio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ixsavel.radio.R;
import com.ixsavel.radio.TestSupport;
import com.ixsavel.radio.mview.XListView;

import com.ixsavel.radio.ApiServerSupport;
import com.ixsavel.radio.play.AudioService;
import com.ixsavel.radio.play.AudioServiceController;

import radioapi.RadioApiServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @BeforeClass
    public static void startServer() {
        // The server starts at most once per JVM, so it is shared with other test classes.
        ApiServerSupport.start();
    }

    private static ActivityController<NewModeActivity> current;

    /**
     * A main screen on a new application, the previous test's screen gone.
     */
    static NewModeActivity launch() {
        // Clears the preference and database singletons left by the previous test's application.
        TestSupport.forgetSingletons();
        Application app = RuntimeEnvironment.getApplication();
        AudioService service = Robolectric.setupService(AudioService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioService.class), service.onBind(new Intent()));
        // The controller is a JVM-wide singleton; unbinding clears its bound flag and service, so
        // the new screen binds to the service registered just above.
        AudioServiceController.getInstance().unbindAudioService(app);
        return relaunch();
    }

    /**
     * Each test's last screen goes at its end, its timers and callbacks with it.
     */
    @After
    public void closeScreen() {
        if (current != null) current.pause().stop().destroy();
        current = null;
    }

    /**
     * The main screen again, on the same application and preferences.
     */
    static NewModeActivity relaunch() {
        // The earlier screen is destroyed first, so its timers and callbacks cannot act during
        // this one.
        if (current != null) current.pause().stop().destroy();
        current = Robolectric.buildActivity(NewModeActivity.class).setup();
        // Runs the work the new screen posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return current.get();
    }

    /**
     * A request's progress dialog keeps the user's taps from the screen until its answer comes.
     */
    static void waitForRequests() {
        // Holds when the latest dialog is not a ProgressDialog or has been dismissed; a null
        // dialog also passes, because null fails instanceof.
        waitFor("the running request", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    static void clickTab(NewModeActivity activity, int tab) {
        waitForRequests();
        ((ViewGroup) activity.findViewById(R.id.new_mode_main_top)).getChildAt(tab).performClick();
    }

    static void clickRow(XListView list, int index) {
        waitForRequests();
        // performItemClick counts header rows, so the header count is added: with one header, row
        // 0 is position 1.
        shadowOf(list).performItemClick(index + list.getHeaderViewsCount());
    }

    static boolean footerShown(XListView list) {
        return list.findViewById(R.id.xlistview_footer_content).getVisibility() == View.VISIBLE;
    }

    static List<String> names(List<RadioItem> items) {
        List<String> names = new ArrayList<>();
        for (RadioItem item : items) names.add(item.getName());
        return names;
    }

    @Test
    public void theSplashOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper by the splash delay, so the splash's delayed start of the next
        // activity runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewModeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theMainScreenLoadsItsFirstChannel() {
        NewModeActivity activity = launch();
        waitFor("the choice list", () -> activity.radioPanel != null);
        assertEquals(4, activity.radioList.size());
        assertEquals(4, activity.tagAdapter.getCount());
        assertNotNull(activity.tagListView);
    }

    @Test
    public void eachChannelTabShowsItsList() {
        NewModeActivity activity = launch();
        // Indexed by tab. Index 0 is unused because the loop starts at tab 1, and the -1 for tab 4
        // is never read.
        int[] sizes = {4, 3, 3, 4, -1, 2};
        for (int tab = 1; tab < 6; tab++) {
            clickTab(activity, tab);
            // Tab 4 is expected to answer with the no_favorite toast instead of a list.
            if (tab == 4) {
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(activity.getString(R.string.no_favorite), ShadowToast.getTextOfLatestToast());
                continue;
            }
            final int size = sizes[tab];
            waitFor("tab " + tab, () -> activity.radioPanel != null && activity.radioList.size() == size);
            assertEquals(size, activity.tagAdapter.getCount());
        }
        // Checks the list of the last tab opened, tab 5.
        assertEquals(List.of("United Kingdom", "United States"), names(activity.radioList));
    }

    @Test
    public void aClassesTagsThenTheTagsStations() {
        NewModeActivity activity = launch();
        clickTab(activity, 1);
        waitFor("the classes", () -> activity.radioPanel != null && !activity.radioList.isEmpty());
        clickRow(activity.tagListView, 0);
        waitFor("the tags", () -> activity.tagPanel != null);
        assertEquals(List.of("Chinese pop", "Western pop"), names(activity.tagList));
        assertEquals("Pop", activity.radioTitle.getText().toString());
        // Row 1 of the tags lists three stations, which the test expects to fit on one page with
        // no footer.
        clickRow(activity.radioListView, 1);
        waitFor("the stations", () -> activity.programPanel != null);
        assertEquals(List.of("Beijing Traffic Radio", "Beijing Story Radio", "Shanghai Traffic Radio"),
                names(activity.programListA));
        assertFalse(footerShown(activity.programListView));

        activity.findViewById(R.id.new_mode_main_center).performClick();
        assertTrue(activity.isListCollapsed());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.new_mode_main_botton).getVisibility());
    }

    @Test
    public void anAreasStationsPageAndRefresh() {
        NewModeActivity activity = launch();
        clickTab(activity, 3);
        waitFor("the areas", () -> activity.radioPanel != null && !activity.radioList.isEmpty());
        clickRow(activity.tagListView, 0);
        waitFor("Beijing's first page", () -> activity.tagPanel != null);
        // Beijing's first page holds 5 stations, and the footer shows that more can be loaded.
        assertEquals(5, activity.tagList.size());
        assertTrue(footerShown(activity.radioListView));

        activity.radioListView.startLoadMore();
        // The second page adds 3, so 5 + 3 = 8; it is the last page, so the footer hides.
        waitFor("the second page", () -> activity.tagList.size() == 8);
        assertEquals("Beijing Youth Radio92.7", activity.tagList.get(7).getName());
        assertFalse(footerShown(activity.radioListView));

        // A refresh replaces the list with the first page again and hides the header once it is
        // done.
        activity.radioListView.startRefresh();
        waitFor("the first page again", () -> activity.tagList.size() == 5);
        assertTrue(footerShown(activity.radioListView));
        assertEquals(View.GONE, activity.radioListView.findViewById(R.id.xlistview_header_content).getVisibility());
        // Paging and refreshing a second time checks that the refresh restarted the paging.
        activity.radioListView.startLoadMore();
        waitFor("the second page again", () -> activity.tagList.size() == 8);
        activity.radioListView.startRefresh();
        waitFor("a second refresh", () -> activity.tagList.size() == 5);
    }

    @Test
    public void aGenresStationsPageByPage() throws Exception {
        JsonObject data = RadioApiServer.defaultData();
        // The genre entry's id is changed in the stub data before the screen is launched, so the
        // first requests already see it.
        data.getAsJsonObject("genre_entry").addProperty("id", 500);
        ApiServerSupport.setData(data);
        try {
            NewModeActivity activity = launch();
            clickTab(activity, 3);
            waitFor("the areas", () -> activity.radioPanel != null && activity.radioList.size() == 4);
            // Row 3 of the four areas is expected to open the genres.
            clickRow(activity.tagListView, 3);
            waitFor("the genres", () -> activity.tagPanel != null);
            assertEquals(List.of("News", "Music", "Traffic"), names(activity.tagList));
            clickRow(activity.radioListView, 0);
            waitFor("the news stations", () -> activity.tagList.size() == 5);
            assertEquals("News", activity.radioTitle.getText().toString());
            assertTrue(footerShown(activity.radioListView));

            // the next page comes while one of the genre's stations plays
            clickRow(activity.radioListView, 0);
            waitFor("playing", () -> activity.audioController.isPlaying());
            activity.radioListView.startLoadMore();
            // The second news page adds 2 stations to the first 5.
            waitFor("the second page", () -> activity.tagList.size() == 7);
        } finally {
            // Restores the default data even when an assertion fails, so later tests get the usual
            // server answers.
            ApiServerSupport.setData(RadioApiServer.defaultData());
        }
    }

    @Test
    public void aRadiosProgramsThenAnAlbumsAudiosPlay() {
        // PlayingTest.playAlbum leaves an album's audio playing on the main screen; the lists,
        // duration and title are checked from there.
        NewModeActivity activity = PlayingTest.playAlbum();
        assertEquals(List.of("Bedtime Stories", "Poems"), names(activity.tagList));
        assertEquals(List.of("The Moon Rabbit", "The Cowherd and the Weaver", "The Foolish Old Man"), names(activity.programListA));
        assertEquals(30000, activity.audioController.getDuration());
        assertEquals("The Moon Rabbit", activity.playingTitle);
    }
}
