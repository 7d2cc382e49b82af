/*
 * Checks that tapping service types on the screen switches them on at the server. Two rows are
 * tapped, then the server's list is polled until its switched-on ids read as expected.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.telteren.core.utils.AppPrefs;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/**
 * Service type: the server's types are listed, and tapping one switches it on for the driver
 * (the default type stays on whatever is tapped).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectServiceTypeTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void tappingATypeSavesItWithTheDefault() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        SelectServiceTypeActivity screen = SideMenuRun.start(SelectServiceTypeActivity.class,
                new Intent().setClassName("com.dalrira.driver", SelectServiceTypeActivity.class.getName()));
        SideMenuRun.waitFor(screen, "the service types", () -> SideMenuRun.shows(screen, "Outstation"));
        // Positions are zero-based, so the first and third rows are the ones tapped below.
        RecyclerView list = screen.findViewById(R.id.recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // No screen is passed, since the condition reads the server and not the views.
        SideMenuRun.waitFor("the saved choice", () -> selected(prefs).equals("1,3"));
    }

    /** The ids the server now has switched on, comma-joined. */
    private static String selected(AppPrefs prefs) {
        try {
            // The list is asked for afresh each time the condition runs, so waitFor sees every
            // change the screen's requests make.
            JSONArray types = SideMenuRun.post("driver/getservicetype", "", prefs).getJSONArray("Servicetype");
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < types.length(); i++) {
                if ("Y".equals(types.getJSONObject(i).getString("is_selected"))) {
                    // A comma goes before every id but the first, so ids 1 and 3 give "1,3" and no
                    // switched-on type gives "".
                    ids.append(ids.length() == 0 ? "" : ",").append(types.getJSONObject(i).getString("id"));
                }
            }
            return ids.toString();
        } catch (Exception e) {
            // BooleanSupplier cannot throw checked exceptions, so a failed request or parse is
            // rethrown as an AssertionError that fails the test at once.
            throw new AssertionError(e);
        }
    }
}
