/*
 * Robolectric tests of the settings screen and the update flow: opening settings and feedback,
 * cache size and clearing, version checks, update and companion downloads, forced updates and
 * exiting. Setup plants an old APK, launches the main screen and waits for the screen's own
 * version check to delete it, then builds SetActivity. Each test sets the server's version answer
 * through ApiServerSupport.setVersion, and teardown resets it to null. Downloads are followed
 * through the shadow DownloadManager and completion broadcasts; the download id stored in
 * AppPreferences links each request to its broadcast.
 */
package com.ixsavel.radio.newMode;

import static com.ixsavel.radio.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixsavel.radio.ApiServerSupport;
import com.ixsavel.radio.R;
import com.ixsavel.radio.TestSupport;
import com.ixsavel.radio.core.AppPreferences;
import com.ixsavel.radio.core.TTApplication;
import com.ixsavel.radio.data.CacheFiles;
import com.ixsavel.radio.update.UpdateFileNames;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndUpdateTest {
    /**
     * Kept as a controller so teardown can drive the lifecycle through pause, stop and destroy in
     * order.
     */
    private ActivityController<SetActivity> settings;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        ApiServerSupport.start();
    }

    private NewModeActivity main;

    /**
     * Settings open over the main screen, which hears the update broadcasts and checks for an
     * update as it starts: with none, an old download goes.
     */
    @Before
    public void openSettings() throws Exception {
        // Waiting until the 10-byte file is gone shows that the main screen's check has finished,
        // so its toasts and dialogs are done before the test's own actions begin.
        File old = new File(apkDir(), "tingtingradio0_8.apk");
        Files.write(old.toPath(), new byte[10]);
        main = MainScreenTest.launch();
        waitFor("the main screen's own check", () -> !old.exists());
        settings = Robolectric.buildActivity(SetActivity.class).setup();
    }

    @After
    public void close() throws Exception {
        settings.pause().stop().destroy();
        new MainScreenTest().closeScreen();
        // Clearing the check_version answer means a forced or newer version from this test is not
        // served to the next one.
        ApiServerSupport.setVersion("check_version", null);
    }

    private static File apkDir() {
        // Public external storage folder in which the update flow keeps its temporary and final
        // APK files.
        return Environment.getExternalStoragePublicDirectory("tingting/apktemp");
    }

    private void checkVersion() {
        settings.get().findViewById(R.id.newMode_update).performClick();
    }

    /**
     * Uses the default APK file name; force is "0" for an optional update and "1" for a forced
     * one.
     */
    private static JsonObject version(String force) {
        return version(force, "radio-2.0.apk");
    }

    /**
     * Builds the version answer: the intro text becomes the dialog message, and the URL points at
     * the local API server on the port named by the radio.api.port system property.
     */
    private static JsonObject version(String force, String file) {
        JsonObject v = new JsonObject();
        v.addProperty("v", "2.0");
        v.addProperty("force", force);
        v.addProperty("intro", "Faster lists");
        v.addProperty("url", "http://127.0.0.1:" + System.getProperty("radio.api.port") + "/apk/" + file);
        return v;
    }

    private static TTDialog latestDialog() {
        return (TTDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theMainScreenOpensSettingsAndItsFeedback() {
        main.findViewById(R.id.newModeSet).performClick();
        assertEquals(SetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settings.get().findViewById(R.id.newModeFeedBack).performClick();
        Intent feedback = shadowOf(settings.get()).getNextStartedActivity();
        // The feedback intent that settings started is used to build FeedBackActivity, and its
        // back button must finish that screen.
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, feedback).setup().get();
        screen.findViewById(R.id.new_mode_feedback_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theCacheSizeShowsAndClears() throws Exception {
        // The 4096-byte file is written after setup, so a new SetActivity is built to read the
        // size, which shows as 4k; confirming the clear dialog brings it to 0k.
        File images = new File(CacheFiles.getCacheDir(app), "uil-images");
        images.mkdirs();
        Files.write(new File(images, "cover").toPath(), new byte[4096]);
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("4k", again.cacheSizeText.getText().toString());
        again.findViewById(R.id.newModeClear).performClick();
        latestDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0k", again.cacheSizeText.getText().toString());
    }

    @Test
    public void theMainScreenOffersAnUpdateAsItStarts() throws Exception {
        // With a newer optional version served, a relaunch of the main screen checks on its own
        // and shows the intro in an update dialog.
        ApiServerSupport.setVersion("check_version", version("0"));
        MainScreenTest.relaunch();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof TTDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Faster lists", ((TextView) latestDialog().findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void noNewerVersionIsToldAndAnOldDownloadGoes() throws Exception {
        apkDir().mkdirs();
        // With no newer version the check answers with a toast and deletes the APK left over from
        // before.
        File old = new File(apkDir(), "tingtingradio0_9.apk");
        Files.write(old.toPath(), new byte[10]);
        checkVersion();
        waitFor("the answer", () -> "This is the latest version".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.exists());
    }

    @Test
    public void aNewerVersionDownloadsAndInstalls() throws Exception {
        ApiServerSupport.setVersion("check_version", version("0"));
        checkVersion();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof TTDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Faster lists", ((TextView) latestDialog().findViewById(R.id.message)).getText().toString());
        // Accepting queues a download whose id is saved in AppPreferences; the test then marks the
        // request successful and writes the temporary file itself before sending the completion
        // broadcast.
        latestDialog().findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        long id = AppPreferences.getVersionDownloadId();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        assertNotNull(request);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // what DownloadManager would have written
        apkDir().mkdirs();
        Files.write(new File(apkDir(), UpdateFileNames.TMP_FILE_NAME).toPath(), new byte[100]);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        // On completion the temporary file becomes APK_FILE_NAME, an ACTION_VIEW install intent
        // with the APK MIME type starts, and the stored id goes back to 0.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(apkDir(), UpdateFileNames.APK_FILE_NAME).exists());
        assertEquals(0L, AppPreferences.getVersionDownloadId());
    }

    @Test
    public void theCompanionAppDownloadsWhenOffered() throws Exception {
        // The companion app's offer uses the tingfm answer; once accepted, its icon's content
        // description reads downloading and the request saves to a file ending in .apk.tmp.
        ApiServerSupport.setVersion("tingfm", version("0", "companion.apk"));
        settings.get().findViewById(R.id.new_mode_set_download_LinearLayout).performClick();
        waitFor("the offer", () -> ShadowDialog.getLatestDialog() instanceof TTDialog && ShadowDialog.getLatestDialog().isShowing());
        latestDialog().findViewById(R.id.button1).performClick();
        waitFor("the download's state", () -> settings.get().getString(R.string.downloading).equals(
                settings.get().findViewById(R.id.new_mode_set_download_ImageView).getContentDescription()));
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(dm).getRequest(AppPreferences.getVersionDownloadId());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("ixsavel.apk.tmp"));
        ApiServerSupport.setVersion("tingfm", null);
    }

    @Test
    public void aForcedUpdateRefusedExitsTheApp() throws Exception {
        // A forced version gives a dialog that cannot be cancelled, and refusing it with button2
        // kills the app's process.
        ApiServerSupport.setVersion("check_version", version("1"));
        checkVersion();
        waitFor("the forced dialog", () -> ShadowDialog.getLatestDialog() instanceof TTDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(shadowOf(latestDialog()).isCancelable());
        latestDialog().findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void aRunningDownloadIsNotStartedAgain() throws Exception {
        apkDir().mkdirs();
        // A temporary file on disk together with a stored id of 42 count as a download in
        // progress, so the check shows the downloading toast instead of queuing another request.
        Files.write(new File(apkDir(), UpdateFileNames.TMP_FILE_NAME).toPath(), new byte[10]);
        AppPreferences.setVersionDownloadId(42L);
        checkVersion();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.downloading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInterruptedDownloadsCompletionIsIgnored() {
        // With the interrupt flag set, a completion for the stored id 7 changes nothing: the id
        // stays and no install screen starts.
        AppPreferences.setVersionDownloadId(7L);
        AppPreferences.setInterruptDownload(true);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7L, AppPreferences.getVersionDownloadId());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exitingTheAppEndsItsProcess() {
        ((TTApplication) app).exitApp();
        assertTrue(settings.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
