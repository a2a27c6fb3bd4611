/*
 * Robolectric tests of the app's dialog, run on a live activity. The first builds it through
 * TTDialogBuilder, checks the title, the message and the unused third button, then clicks the
 * positive button. The second skips the builder: it fills TTDialogParams with three items and a
 * listener, applies them to a TTDialog's controller and shows it. Each test checks that the click
 * reaches its listener and that the dialog closes.
 */
package com.ixsavel.radio.newMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixsavel.radio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTDialogTest {
    @Test
    public void showsItsTitleAndRunsTheClickedButtonsListener() {
        // setup() takes the activity through create, start and resume, so the dialog has a window
        // to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        TTDialog dialog = new TTDialogBuilder(activity)
                .setTitle(R.string.has_new_version)
                .setMessage("What is new")
                .setPositiveButton(R.string.sure, (d, which) -> clicks.add(which))
                .setNegativeButton(R.string.cancel, null)
                .show();

        assertEquals(activity.getString(R.string.has_new_version),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("What is new", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // Only a positive and a negative button were set, so the third one must be hidden, not
        // just left without text.
        assertEquals(View.GONE, dialog.findViewById(R.id.button3).getVisibility());

        dialog.findViewById(R.id.button1).performClick();
        // Runs what the click queued on the main looper, so the listener call and the dismissal
        // are done before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener receives the "which" of the button that was pressed, here BUTTON_POSITIVE.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aListDialogHandsTheChosenItemOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTDialogParams params = new TTDialogParams(activity);
        params.items = new CharSequence[] {"15", "30", "60"};
        List<Integer> chosen = new ArrayList<>();
        params.itemClickListener = (d, which) -> chosen.add(which);
        TTDialog dialog = new TTDialog(activity);
        // The items and listener go straight onto the dialog's controller before show(), without
        // going through the builder.
        params.apply(dialog.controller);
        dialog.show();

        android.widget.ListView list = dialog.controller.listView;
        // Makes the ListView create rows from its adapter; without them performItemClick has no
        // row to click.
        shadowOf(list).populateItems();
        assertEquals(3, list.getAdapter().getCount());
        // Row 1 is "30"; the listener should receive its position, not its text.
        shadowOf(list).performItemClick(1);
        assertEquals(List.of(1), chosen);
        assertTrue(!dialog.isShowing());
    }
}
