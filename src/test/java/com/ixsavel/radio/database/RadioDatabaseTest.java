/*
 * Checks toggleRadio in both directions on a Robolectric application. Each call answers true,
 * shows a matching toast and updates the caller's records list in place, and the stored radios
 * follow.
 */
package com.ixsavel.radio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixsavel.radio.R;
import com.ixsavel.radio.bean.AlbumInfo;
import com.ixsavel.radio.bean.NewModeTingTingRadioData;
import com.ixsavel.radio.newMode.RadioItemImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RadioDatabaseTest {
    @Test
    public void togglingAFavouriteAddsItAndTogglingAgainRemovesIt() {
        Context context = RuntimeEnvironment.getApplication();
        // The database comes from the static singleton that TestSupport.forgetSingletons can
        // reset.
        RadioDatabase db = RadioDatabase.getInstance(context);
        RadioItemImpl item = new RadioItemImpl();
        item.id = 7;
        item.name = "Music FM";
        List<AlbumInfo> records = new ArrayList<>();

        // The first toggle adds: one record with the item's id, one stored radio with its name,
        // and play type 2 stored on the album info.
        assertTrue(db.toggleRadio(context, item, 2, records));
        assertEquals(context.getString(R.string.favorite_radio_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, records.size());
        assertEquals(7, records.get(0).mPlayId);
        List<NewModeTingTingRadioData> stored = db.queryRadios(0, 10);
        assertEquals(1, stored.size());
        assertEquals("Music FM", stored.get(0).getRadioName());
        assertEquals(2, db.queryAlbumInfos().get(0).mPlayType);

        // The same item toggled again is removed from records and from the database.
        assertTrue(db.toggleRadio(context, item, 2, records));
        assertEquals(context.getString(R.string.remove_favorite_radio_success), ShadowToast.getTextOfLatestToast());
        assertTrue(records.isEmpty());
        assertEquals(0, db.countRadios());
    }
}
