/*
 * Tests the queue waiting screen. The @Before logs in, goes online and enters queue 1 through the
 * server. It stores queue number 1 and starts the screen with the same id and number. Queue
 * numbers are then posted as QueueNumberEvent JSON on the event bus. One test follows a new number
 * and leaves after confirming the dialog; the other posts 0. Both end with the screen finished and
 * the stored number set to "-1".
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.events.EventBus;
import app.events.QueueNumberEvent;

import com.dalrira.driver.R;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.core.utils.AppPrefs;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * The queue's waiting screen: it shows the driver's place, follows the numbers the socket brings,
 * and leaves the queue at the driver's word (driver/leavequeue) or when the number runs out.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueWaitingActivityTest {

    private AppPrefs prefs;
    private QueueWaitingActivity activity;

    @Before
    public void enterQueue() throws Exception {
        prefs = HomeSession.login();
        Application app = RuntimeEnvironment.getApplication();
        HashMap<String, String> params = new HashMap<>();
        params.put("is_online", "Y");
        HomeSession.call(app, "driver/changeonlinestatus", params);
        // The map is reused, so it is cleared first; otherwise enterqueue would also send
        // is_online.
        params.clear();
        params.put("queue_id", "1");
        HomeSession.call(app, "driver/enterqueue", params);
        // The stored number matches the extra, so the screen starts from a consistent place.
        prefs.putString("queue_number", "1");
        Intent intent = new Intent(app, QueueWaitingActivity.class)
                .putExtra("queueID", "1").putExtra("queueNumber", "1");
        activity = Robolectric.buildActivity(QueueWaitingActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void showsThePlaceAndLeavesTheQueue() {
        assertEquals("1", activity.binding.tvQueueNumber.getText().toString());
        // The payload is the socket's JSON text; queue_number is sent as a string.
        EventBus.getInstance().post(new QueueNumberEvent("{\"queue_number\":\"3\"}"));
        // A condition that is always true runs the pending work once and returns.
        HomeSession.idleUntil(() -> true);
        assertEquals("3", activity.binding.tvQueueNumber.getText().toString());

        activity.findViewById(R.id.btnLeaveQueue).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeSession.idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // "-1" is what the screen stores after leaving, in place of a queue number.
        assertEquals("-1", prefs.getString("queue_number", ""));
    }

    @Test
    public void noPlaceLeftClosesTheScreen() {
        // A number of 0 means no place is left, so the screen leaves without asking.
        EventBus.getInstance().post(new QueueNumberEvent("{\"queue_number\":\"0\"}"));
        HomeSession.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("-1", prefs.getString("queue_number", ""));
    }
}
