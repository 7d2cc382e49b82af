/*
 * Chat screen for one trip between the signed-in user and a passenger. On creation it reads the
 * trip and passenger ids from the intent and starts PingService if it is not running. It then
 * fills the list with that trip's stored messages from the content provider. Outgoing messages are
 * added to the list and posted as a ChatMessageSendEvent. Incoming ChatMessageEvent and
 * UserCancelEvent posts arrive on the main thread through the event bus. A chat-open preference
 * flag is set true in onResume and false in onPause and onDestroy.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.ActivityChatBinding;
import app.events.EventBus;
import app.events.ChatMessageEvent;
import app.events.ChatMessageSendEvent;
import app.events.UserCancelEvent;
import app.ui.adapter.ChatAdapter;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.models.ChatMessage;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity implements View.OnClickListener {

    private ActivityChatBinding binding;
    private ChatAdapter messageAdapter;
    private String passengerId;
    private String tripId;

    /**
     * Extras use the keys trip_id and passengerID, which readIntentExtras reads back.
     */
    public static void start(Activity activity, String tripId,
                             String passengerId) {

        Intent intent = new Intent(activity,
                ChatActivity.class);
        intent.putExtra("trip_id", tripId);
        intent.putExtra("passengerID", passengerId);
        activity.startActivity(intent);
    }

    /**
     * Returns the trip's rows from the provider's table2Uri in the order the provider gives them.
     * A message counts as sent by this user when its from_id equals the stored id preference
     * (default 0), ignoring case. A null cursor or no rows gives an empty list.
     */
    private ArrayList<ChatMessage> loadMessages(final String aTripId) {

        ArrayList<ChatMessage> messages = new ArrayList<>();
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.table2Uri, null,
                "trip_id=?", new String[]{aTripId}, null);

        if (cursor != null) {

            if (cursor.moveToFirst()) {
                do {
                    ChatMessage message = new ChatMessage();
                    message.setFromId(cursor.getString(cursor.getColumnIndex("from_id")));
                    message.setToId(cursor.getString(cursor.getColumnIndex("to_id")));
                    message.setMessage(cursor.getString(cursor.getColumnIndex("message")));
                    message.setDate(cursor.getLong(cursor.getColumnIndex("timestamp")));

                    if (message.getFromId().equalsIgnoreCase(preferences.getString("id", "0"))) {
                        message.setSender(true);
                    }
                    messages.add(message);

                } while (cursor.moveToNext());
            }

            // The cursor is closed only after all rows are copied out.
            cursor.close();
        }

        return messages;
    }

    private void scrollToLatest() {

        // With 5 items it scrolls to position 4; an empty list is skipped because it has no last
        // position.
        if (messageAdapter.getItemCount() > 0) {
            binding.messageList.smoothScrollToPosition(
                    messageAdapter.getItemCount() - 1);
        }
    }

    private void readIntentExtras() {

        Intent intent = getIntent();
        tripId = intent.getStringExtra("trip_id");
        passengerId = intent.getStringExtra("passengerID");
        // Wiring the send button here relies on the binding already being set in onCreate.
        binding.sendButton.setOnClickListener(this);
    }

    private void sendMessage() {

        String message = binding.messageInput.getText().toString().trim();
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setSender(true);
        chatMessage.setFromId(preferences.getString("id", "0"));
        chatMessage.setToId(passengerId);
        chatMessage.setDate(Calendar.getInstance().getTimeInMillis());
        chatMessage.setMessage(message);
        chatMessage.setTripID(tripId);
        // The message is shown before the JSON is built, so it stays in the list even if building
        // the payload fails and nothing is posted.
        messageAdapter.addMessage(chatMessage);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("to_id", String.valueOf(chatMessage.getToId()));
            jsonObject.put("trip_id", String.valueOf(chatMessage.getTripID()));
            jsonObject.put("message", chatMessage.getMessage());
            // company_id falls back to AppUtils.defaultRole when no company id is stored.
            jsonObject.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
            ChatMessageSendEvent chatMessageSendEvent = new
                    ChatMessageSendEvent(jsonObject.toString());
            EventBus.getInstance().post(chatMessageSendEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The input is cleared and the list scrolled only after the message is added.
        binding.messageInput.setText("");
        scrollToLatest();
    }

    private void setupToolbar() {

        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringIds.chat_with_passenger);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new ChatHideKeyboardClickListener(this));
    }

    private void setupRecycler() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom and in view.
        linearLayoutManager.setStackFromEnd(true);
        binding.messageList.setLayoutManager(linearLayoutManager);
        binding.messageList.setHasFixedSize(true);

        messageAdapter = new ChatAdapter(new androidx.databinding.ObservableArrayList<>());
        binding.messageList.setAdapter(messageAdapter);
        // tripId must already be read from the intent; a missing extra makes String.valueOf pass
        // the text null as the query key.
        messageAdapter.addMessages(loadMessages(String.valueOf(tripId)));
    }

    private void showCancelDialog() {
        // Request state and ride data are cleared before the dialog appears, whatever later
        // happens to the dialog.
        preferences.setRequestActive(false);
        preferences.clearRideData();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringIds.request_cancelled);
        builder.setMessage(StringIds.user_cancel_request_text);
        builder.setPositiveButton(StringIds.str_Ok,new ChatExitDialogListener(this));
        builder.create().show();
    }

    public void ensurePingService() {

        // Starts the service only when AppUtils reports it is not running, and logs the result of
        // the check.
        boolean isRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + isRunning);

        if (!isRunning) {
            Intent caller = new Intent(this, PingService.class);
            startService(caller);
        }
    }

    /**
     * Socket Events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        // Ride id is reset before showCancelDialog clears the rest of the ride data.
        preferences.setRideId(0);
        showCancelDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessageReceive(ChatMessageEvent event) {

        Logger.log("Socket Bus Event On Message Receive : " + event.getPayload());

        try {

            JSONObject jsonObject = new JSONObject(event.getPayload());

            // getString throws when a key is missing, so such a payload is dropped with a printed
            // stack trace.
            String fromId = jsonObject.getString("from_id");
            String tripId = jsonObject.getString("trip_id");
            String message = jsonObject.getString("message");

            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setSender(false);
            // Incoming messages are addressed to the stored user id and dated with the local clock
            // at receipt.
            chatMessage.setToId(preferences.getString("id", "0"));
            chatMessage.setFromId(fromId);
            chatMessage.setMessage(message);
            chatMessage.setTripID(tripId);
            chatMessage.setDate(
                    Calendar.getInstance().getTimeInMillis());
            messageAdapter.addMessage(chatMessage);
            scrollToLatest();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Click Event
     */
    @Override
    public void onClick(View v) {

        // Clicks from any other view are ignored.
        if (v.getId() == ViewIds.chat_ivSend) {
            sendMessage();
        }
    }

    /** Keeps the chat out of screenshots and the recent-apps preview (true), or lets it be (false). */
    final void setSecureMode(boolean secure) {
        if (secure) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_chat);
        // Clears FLAG_SECURE so this chat window can be captured.
        setSecureMode(false);
        // readIntentExtras must run before setupRecycler, which loads messages by tripId.
        readIntentExtras();
        ensurePingService();
        setupRecycler();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Marks the chat closed and unregisters, so the bus stops delivering to this destroyed
        // activity.
        preferences.setChatOpen(false);
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        preferences.setChatOpen(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The chat-open flag stays true from here until onPause.
        preferences.setChatOpen(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered guard stops a repeated onStart from registering twice. Unregistering
        // happens only in onDestroy, so events still arrive while the screen is stopped.
        if (!EventBus.getInstance().isRegistered(this))
            EventBus.getInstance().register(this);
    }
}
