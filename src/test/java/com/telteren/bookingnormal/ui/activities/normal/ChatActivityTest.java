/*
 * Opens ChatActivity for trip 7 with rider 501 after putting one earlier rider message for that
 * trip into TABLE_2 through YelowTaxiDBProvider. The test object registers itself on the app
 * EventBus before the activity is built and collects every ChatMessageSendEvent in sent. That lets
 * it read the JSON the screen hands to the socket without a socket. Shown messages are counted on
 * the RecyclerView's adapter, found by child position through screen(). The looper is idled after
 * each post or tap so queued UI work has run before the count is read. unregister removes the
 * registration after every test.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.events.ChatMessageEvent;
import app.events.ChatMessageSendEvent;
import app.events.EventBus;
import app.events.UserCancelEvent;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.utils.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Chat with the rider: the trip's saved messages (TABLE_2) show on opening, a typed message goes
 * out as a ChatMessageSendEvent for PingService's socket, a received one shows, and the rider's
 * cancel closes the chat for the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * JSON strings of the send events caught while this test is registered; JUnit makes a new test
     * object per test, so the list starts empty each time.
     */
    private final List<String> sent = new ArrayList<>();
    private ChatActivity activity;

    @Before
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        // The provider must exist before the insert into table2Uri below.
        HomeSession.createDbProvider();
        AppPrefs prefs = new AppPrefs(app);
        // 101 is the driver: it is the to_id of the seeded row, and the company_id 1 set next is
        // expected back in every sent message.
        prefs.putString("id", "101");
        prefs.putString("company_id", "1");
        // a message saved earlier in this trip, from the rider
        ContentValues row = new ContentValues();
        row.put("trip_id", "7");
        row.put("from_id", "501");
        row.put("to_id", "101");
        row.put("message", "I am at the main entrance");
        row.put("timestamp", System.currentTimeMillis());
        // The row's trip_id 7 and from_id 501 match the extras given to the activity, so it is
        // this chat's history and should show on opening.
        app.getContentResolver().insert(YelowTaxiDBProvider.table2Uri, row);

        // Registered before the activity is built, so no send event posted while the activity
        // starts can be missed.
        EventBus.getInstance().register(this);
        Intent intent = new Intent(app, ChatActivity.class).putExtra("trip_id", "7").putExtra("passengerID", "501");
        activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @After
    public void unregister() {
        EventBus.getInstance().unregister(this);
    }

    @Subscribe
    public void onSend(ChatMessageSendEvent event) {
        // getData is the message as a JSON string, parsed by the test.
        sent.add(event.getData());
    }

    @Test
    public void savedMessagesShowAndTypedOneGoesOut() throws Exception {
        // Only the seeded row is shown before anything is typed.
        assertEquals(1, messages());

        typeAndSend("Coming in two minutes");
        // The sent message shows right away, taking the count from 1 to 2, and exactly one send
        // event went out.
        assertEquals(2, messages());
        assertEquals(1, sent.size());
        JSONObject message = new JSONObject(sent.get(0));
        assertEquals("501", message.getString("to_id"));
        assertEquals("7", message.getString("trip_id"));
        assertEquals("Coming in two minutes", message.getString("message"));
        assertEquals("1", message.getString("company_id"));

        // A message from rider 501 on trip 7, arriving as a ChatMessageEvent, the way a received
        // one comes in.
        EventBus.getInstance().post(new ChatMessageEvent("{\"from_id\":\"501\",\"trip_id\":\"7\",\"message\":\"Thanks\"}"));
        // Idling runs the work the event queued on the main looper, so the list has the new row
        // before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        // 3 is the seeded message, the sent one and the received one.
        assertEquals(3, messages());
    }

    @Test
    public void riderCancelReturnsToMain() {
        // The cancel names trip 7, the trip this chat is open for.
        EventBus.getInstance().post(new UserCancelEvent("7"));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's OK button click is queued, so the looper is idled before checking that the
        // activity finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void typeAndSend(String text) {
        ((EditText) screen().getChildAt(2)).setText(text);
        // Send is tapped on the button found by id; the input is found by position because the
        // test has no id for it.
        ScreenFlow.tap(activity.findViewById(R.id.chat_ivSend));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int messages() {
        // Child 1 of the layout is the message list; if the layout's order changes this cast
        // fails.
        return ((RecyclerView) screen().getChildAt(1)).getAdapter().getItemCount();
    }

    /** The chat layout: toolbar, message list, input, send button. */
    private ViewGroup screen() {
        // The content frame holds the inflated chat layout as its only child, which screen()
        // returns.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
