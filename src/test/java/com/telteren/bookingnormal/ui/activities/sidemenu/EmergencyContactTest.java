/*
 * Drives the emergency-contact screen against the dispatch server with a fake contacts provider. A
 * logged-in driver and granted contact permissions let the add button fire a pick intent, and the
 * test feeds the result back by hand. DeviceContacts answers the contact lookup and the phone
 * lookup that follow. The server's copy of the list is read back to check the stored number, then
 * the row's hidden delete empties it again. The server is stopped after each test.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.telteren.core.utils.AppPrefs;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * Emergency contacts: a contact picked from the device's contacts is added with its number
 * parsed in the driver's country; swiping it aside uncovers delete, which asks and removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void addsAPickedContactAndSwipesItAway() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        // Both permissions are granted before the screen is built, so its permission checks
        // already see them when it starts.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        // Registers DeviceContacts under the contacts authority, so every contacts URI the screen
        // queries reaches the stub below.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        EmergencyContactActivity screen = SideMenuRun.start(EmergencyContactActivity.class,
                new Intent().setClassName("com.dalrira.driver", EmergencyContactActivity.class.getName()));
        // Waiting for the empty layout shows the first server fetch has finished before the add
        // button is used.
        SideMenuRun.waitFor(screen, "no contacts yet", () -> screen.binding.noContactLayout.getVisibility() == View.VISIBLE);

        screen.binding.button.performClick();
        // Robolectric records the pick intent instead of opening a picker; receiveResult then
        // answers it as if contact 7 were chosen. The id must be 7, because DeviceContacts returns
        // a phone number only for that id.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        SideMenuRun.waitFor(screen, "the added contact", () -> SideMenuRun.shows(screen, "Mum"));
        // The local "012-345 6700" is stored as "+60123456700": the separators and leading zero go
        // and the country's dial code is put in front.
        assertEquals("+60123456700", contacts(prefs).getJSONObject(0).getString("contact_no"));

        RecyclerView list = screen.binding.contactsList;
        // the row: the swipe layout, under it call and delete, then the contact on top
        SwipeLayout swipe = (SwipeLayout) ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        // Opening without animation puts the bottom layer in place at once, so the delete view can
        // take the click.
        swipe.open(false);
        ((ViewGroup) swipe.getChildAt(0)).getChildAt(1).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SideMenuRun.waitFor(screen, "the contact gone", () -> screen.binding.noContactLayout.getVisibility() == View.VISIBLE);
        // Reading the server's list, not the adapter, shows the delete reached the server.
        assertEquals(0, contacts(prefs).length());
    }

    private static JSONArray contacts(AppPrefs prefs) throws Exception {
        // Posts to user/getcontact with no extra parameters and returns the "Contact" array of the
        // reply.
        return SideMenuRun.post("user/getcontact", "", prefs).getJSONArray("Contact");
    }

    /** The device's contacts: one person, Mum, with a mobile number written the local way. */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The phone table is matched by prefix, so phone URIs with extra path or query still
            // land here, and every other URI is treated as a contact lookup.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // The first selection argument carries the contact id; any id but 7 gets an empty
                // cursor, meaning the contact has no number.
                if ("7".equals(args[0])) {
                    phones.addRow(new Object[]{"012-345 6700"});
                }
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME});
            // Echoes the last path segment as the id, so any contact URI yields exactly one row
            // with the fixed name.
            contact.addRow(new Object[]{uri.getLastPathSegment(), "Mum"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining methods do nothing: the screen only reads from this provider.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
