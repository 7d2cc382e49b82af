/*
 * Loads the profile screen after giving the driver two rated trips and a stale local vehicle
 * colour. The test waits for the vehicle type, which means the server's profile has arrived, then
 * checks the name, car, plate, rating and phone layout. It also checks that the absent EVP and
 * LTFRB lines are hidden and the photo placeholder shows. The stored colour is checked to show the
 * server's profile overwrote the local one.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import com.dalrira.driver.R;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/** My profile: the screen asks the server for the profile and shows the driver and vehicle. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void showsTheDriverAndVehicleFromTheServer() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        // Red differs from the server's White, so the later check proves the screen rewrote the
        // stored profile.
        prefs.putString("vehicle_color", "Red");
        // riders rate two rides 4 and 2, whose average the ratings screen shows: 3.0
        DispatchServer.rateByRider(SideMenuRun.completedTrip(prefs), 4, "");
        // (4 + 2) / 2 = 3, shown with one decimal as "3.0".
        DispatchServer.rateByRider(SideMenuRun.completedTrip(prefs), 2, "");
        MyProfileActivity screen = SideMenuRun.start(MyProfileActivity.class,
                new Intent().setClassName("com.dalrira.driver", MyProfileActivity.class.getName()));
        SideMenuRun.waitFor(screen, "the vehicle type", () -> SideMenuRun.shows(screen, "Economy"));
        assertTrue(SideMenuRun.shows(screen, "Aisha Rahman"));
        assertTrue(SideMenuRun.shows(screen, "Perodua Myvi"));
        assertTrue(SideMenuRun.shows(screen, "WXY 1234"));
        // this driver has no EVP number, so its line doesn't show
        assertFalse(SideMenuRun.shows(screen, screen.getString(R.string.evp_no)));
        // the server's profile is kept for the other screens
        assertEquals("White", prefs.getString("vehicle_color", ""));
        assertEquals("3.0", ((TextView) screen.findViewById(R.id.tvRating)).getText().toString());
        // the rating beside its label, the number after its dial code on one line, and no empty line
        assertEquals(screen.getString(R.string.rating), SideMenuRun.label(screen.findViewById(R.id.tvRating)));
        // The phone shows as two texts on one row: the dial code, then the local number.
        assertEquals(Arrays.asList("+60", "123456789"), SideMenuRun.row(screen.findViewById(R.id.tvPhone)));
        // isShown is false when the view or any parent is not visible, so the LTFRB line takes no
        // visible place.
        assertFalse(screen.findViewById(R.id.tvLTFRBNo).isShown());
        // no photo: the placeholder shows in its place
        assertTrue(SideMenuRun.showsPhotoPlaceholder(screen.findViewById(R.id.ivDriverImage)));
    }
}
