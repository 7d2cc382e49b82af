/*
 * Tests OtpVerificationKioskActivity under Robolectric against DispatchServer. Before each test,
 * start logs in through HomeSession, posts driver/changeonlinestatus with is_online Y, and only
 * then builds the activity, so the screen opens for an online driver. One test books a normal ride
 * and types that booking's OTP. The other taps next twice: first with nothing typed, then with a
 * code no booking has. Each test waits on HomeSession.idleUntil rather than asserting at once,
 * because the OTP check answers later. DispatchServer.stop runs after every test.
 */
package com.telteren.bookingnormal.ui.activities.kiosk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.google.gson.JsonObject;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.core.utils.AppPrefs;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dispatch.DispatchServer;

/**
 * The kiosk booking: the driver types the OTP the rider got from the kiosk, dispatch/checkotp
 * hands the trip over, and the pickup screen opens; an empty or unknown OTP is refused with its
 * message.
 */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationKioskActivityTest {

    private AppPrefs prefs;
    private OtpVerificationKioskActivity activity;

    @Before
    public void start() throws Exception {
        // Kept so the test can read back the ride id and trip status after the activity has
        // handled the OTP.
        prefs = HomeSession.login();
        HashMap<String, String> online = new HashMap<>();
        online.put("is_online", "Y");
        HomeSession.call(RuntimeEnvironment.getApplication(), "driver/changeonlinestatus", online);
        activity = Robolectric.buildActivity(OtpVerificationKioskActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void kioskOtpTakesOverTheTrip() {
        JsonObject booked = DispatchServer.book("normal");
        activity.binding.otpView.setText(booked.get("otp").getAsString());
        ScreenFlow.tap(activity.findViewById(R.id.btn_next));
        // The check with dispatch/checkotp completes later, so the test polls until the activity
        // finishes before looking at what it started.
        HomeSession.idleUntil(activity::isFinishing);

        // getNextStartedActivity takes the intent off Robolectric's queue, so only the first check
        // of this kind sees it.
        assertEquals(TripPickupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(booked.get("trip_id").getAsString(), prefs.getRideId());
        assertEquals(2, prefs.getTripStatus());
    }

    @Test
    public void emptyOrUnknownOtpIsRefused() {
        // The hint is checked while the field is still empty, which is the state the first tap
        // relies on.
        assertEquals("Enter OTP", activity.binding.otpView.getHint().toString());
        ScreenFlow.tap(activity.findViewById(R.id.btn_next));
        // Nothing has been shown yet, so the wait ends on the first message, which must be the
        // empty-OTP error.
        HomeSession.idleUntil(() -> HomeSession.shownMessage(activity) != null);
        assertEquals(activity.getString(R.string.error_please_enter_otp), HomeSession.shownMessage(activity));

        // No ride was booked in this test, so any code, here 0000, matches no trip.
        activity.binding.otpView.setText("0000");
        ScreenFlow.tap(activity.findViewById(R.id.btn_next));
        // The wait is for this exact text and not for any message, because the empty-OTP error is
        // still shown and would end the wait at once.
        HomeSession.idleUntil(() -> "Invalid OTP".equals(HomeSession.shownMessage(activity)));
        assertEquals("Invalid OTP", HomeSession.shownMessage(activity));
        // A refused code leaves the driver on this screen to try again.
        assertFalse(activity.isFinishing());
    }
}
