/*
 * Drives the app screen by screen in one long Robolectric run. It registers a single AudioService
 * for bindService and resolves the launcher activity from the manifest. It then repeatedly builds
 * the activity named by the last intent, advances time until that activity starts another one or
 * its time runs out, and renders its window and any showing dialog to PNG through save.
 */
package com.ixsavel.radio.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ixsavel.radio.ApiServerSupport;
import com.ixsavel.radio.play.AudioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app as Android would, with Robolectric as the host (README: the start command): the
 * stub API server, the manifest's launcher activity, the audio service bound through the system,
 * and each activity the app starts after it. It saves a PNG of each screen it reaches, and of the
 * dialog it shows, under target/screens/ and prints where. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Total running time comes from the host.seconds property and is 20 seconds when it is unset:
     * 20 × 1000 = 20000 ms.
     */
    private static final long RUN_MILLIS = Long.getLong("host.seconds", 20) * 1000;

    @Test
    public void run() throws Exception {
        ApiServerSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        // the system binds the playback service for whoever asks
        AudioService service = Robolectric.setupService(AudioService.class);
        // Any bindService for AudioService from here on connects to this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioService.class), service.onBind(new Intent()));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity that answers MAIN with LAUNCHER in this package is taken; if none
        // did, get(0) would throw.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent next = launcher.setClassName(app, info.activityInfo.name);
        int screen = 0;
        long end = System.currentTimeMillis() + RUN_MILLIS;
        while (next != null && System.currentTimeMillis() < end) {
            // The class is loaded from the intent's component name, so only explicit intents can
            // be followed.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("Started " + type.getSimpleName());
            next = null;
            // Each screen gets at most 8 seconds, cut short by the overall end.
            long screenEnd = Math.min(end, System.currentTimeMillis() + 8000);
            while (next == null && System.currentTimeMillis() < screenEnd) {
                // 50 ms of looper time, then 50 ms of real sleep, so request threads can finish
                // and their results can run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                next = shadowOf(activity).getNextStartedActivity();
                // Intents without a component, such as implicit ones, name no class to build and
                // are ignored.
                if (next != null && next.getComponent() == null) next = null;
            }
            // Screens are numbered in the order reached: the third screen, of class X, is saved as
            // 3-X.
            String name = ++screen + "-" + type.getSimpleName();
            save(activity.getWindow().getDecorView(), name);
            // a dialog that the screen shows, such as the update's, has a window of its own
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private static void save(View decor, String name) throws IOException {
        // A window that was never laid out has zero size, so 480 by 800 is used instead.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        // Measuring and laying out at that exact size gives the views their bounds before drawing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the run.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }
}
