/*
 * Checks PrefsStore's save and load pairs against the Robolectric application context, which
 * starts each test with nothing stored. Pin lists load as one default group named "First List"
 * until saved. The contact list loads as null and the ad pin as 0 until saved. After a save, each
 * value reads back unchanged.
 */
package com.privetix.utilitytools.Activitys.database;

import android.content.Context;

import com.privetix.utilitytools.Activitys.model.ContactItem;
import com.privetix.utilitytools.Activitys.model.PinGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pinListsDefaultToFirstListThenRoundTrip() {
        List<PinGroup> first = PrefsStore.loadPinLists(context);
        assertEquals(1, first.size());
        assertEquals("First List", first.get(0).getName());

        PinGroup task = new PinGroup();
        task.setText("buy milk");
        first.add(task);
        PrefsStore.savePinLists(context, first);

        List<PinGroup> loaded = PrefsStore.loadPinLists(context);
        assertEquals(2, loaded.size());
        // The group's text is set with setText but read back through getName, so the test expects
        // both to be one stored value.
        assertEquals("buy milk", loaded.get(1).getName());
    }

    @Test
    public void contactListIsNullUntilSavedThenRoundTrips() {
        assertNull(PrefsStore.loadContactList(context));

        ContactItem item = new ContactItem();
        item.setName("Ann");
        item.setNumber("555-0100");
        item.setSelected(true);
        PrefsStore.saveContactList(context, new ArrayList<>(Collections.singletonList(item)));

        ContactItem loaded = PrefsStore.loadContactList(context).get(0);
        assertEquals("Ann", loaded.getName());
        assertEquals("555-0100", loaded.getNumber());
        // The selected flag is kept along with name and number.
        assertTrue(loaded.isSelected());
    }

    @Test
    public void adPinIsZeroUntilSaved() {
        assertEquals(0, PrefsStore.loadAddPin(context));
        // The save is expected to return 1 here, and the stored value replaces the default 0.
        assertEquals(1, PrefsStore.saveAddPin(context, 40));
        assertEquals(40, PrefsStore.loadAddPin(context));
    }
}
