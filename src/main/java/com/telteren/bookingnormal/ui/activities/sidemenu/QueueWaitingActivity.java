/*
 * Keeps the driver on a waiting screen while they hold a place in a queue. onCreate sets up the
 * toolbar, reads the queue id and number from the intent, and starts QueueStatusPoller on a
 * Handler, and onDestroy takes the poller back off. Queue-position updates also come in as
 * QueueNumberEvent on the event bus, registered in onStart. When the position drops below 1, the
 * screen saves the time, marks the stored queue number as "-1" and closes. The leave button opens
 * a Yes/No dialog, and its Yes handler gets the queue id.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.resources.BaseActivity;
import app.common.main.DrawableIds;
import app.LayoutIds;
import app.common.main.MenuIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.QueueBindingBase;
import app.events.EventBus;
import app.events.QueueNumberEvent;

import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.Logger;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class QueueWaitingActivity extends BaseActivity implements View.OnClickListener {

	QueueBindingBase binding;
	private String queueId, queueNumber;
	Handler handler;
	private Runnable pollRunnable;
	private AlertDialog leaveDialog;

	public static void start(Activity activity, String queueID, String queueNumber) {
		Intent starter = new Intent(activity, QueueWaitingActivity.class);
		starter.putExtra("queueID", queueID);
		starter.putExtra("queueNumber", queueNumber);
		activity.startActivity(starter);
	}

	private void readIntentExtras() {
		queueId = getIntent().getStringExtra("queueID");
		queueNumber = getIntent().getStringExtra("queueNumber");

		binding.tvQueueNumber.setText(queueNumber);
		binding.btnLeaveQueue.setOnClickListener(this);
	}

	private void startPolling() {
		// A no-argument Handler binds to the calling thread's looper, which is the main thread
		// here because onCreate calls this.
		handler = new Handler();
		pollRunnable = new QueueStatusPoller(this);
		// A delay of 0 runs the first poll on a later main-loop pass, after onCreate has returned,
		// not inline.
		handler.postDelayed(pollRunnable, 0);
	}

	private void setupToolbar() {
		setSupportActionBar(binding.toolbar.toolbar);
		binding.toolbar.tvTitle.setText(StringIds.queue_waiting);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeAsUpIndicator(DrawableIds.ic_vector_back);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding.toolbar.toolbar.setNavigationOnClickListener(new QueueWaitingBackClickListener(this));
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == ViewIds.btnLeaveQueue) {
			showLeaveConfirmation(queueId);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_queue_waiting);

		setupToolbar();
		// Must run after the binding is set, because it writes tvQueueNumber and attaches the
		// leave button listener.
		readIntentExtras();
		startPolling();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(MenuIds.menu_dummy, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			// Drops any pending post of pollRunnable so it can't run against a destroyed activity.
			// Other runnables on the handler are untouched.
			handler.removeCallbacks(pollRunnable);
		}
		if (EventBus.getInstance().isRegistered(this)) {
			EventBus.getInstance().unregister(this);
		}
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onQueueNumberReceived(QueueNumberEvent event) {
		Logger.log("QueueNumberReceived Event Bus");
		try {
			JSONObject object = new JSONObject(event.getData());
			// A missing "queue_number" throws JSONException, which the catch below handles.
			// Integer.parseInt then throws NumberFormatException for text that isn't a number.
			String queueAhead = object.getString("queue_number");
			binding.tvQueueNumber.setText(queueAhead);

			// A value of "0" or "-2" takes the exit path. A value of "3" only updates the number
			// shown.
			if (Integer.parseInt(queueAhead) < 1) {
				messageHelper.showMessage(getString(StringIds.leave_message));
				// The exit time and a queue number of "-1" are stored before the screen closes.
				preferences.putLong("queue_enter_or_leave_time", System.currentTimeMillis());
				preferences.putString("queue_number", "-1");
				onBackPressed();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!EventBus.getInstance().isRegistered(this))
			EventBus.getInstance().register(this);
	}

	final void leaveQueue(String queueId) {

		ApiRequest apiRequest = new ApiRequest(this, "driver/leavequeue");
		apiRequest.setCallback(new QueueLeaveResponseCallback(this));
		HashMap<String, String> queryParam = new HashMap<>();
		queryParam.put("queue_id", queueId);
		// The vehicle type id is read from preferences and is an empty string if it was never
		// saved.
		queryParam.put("vehicle_type_id", preferences.getString("vehicle_type_id", ""));
		apiRequest.execute(queryParam);
	}

	private void showLeaveConfirmation(final String queueId) {
		// If the dialog is already showing, further taps are ignored, so leave dialogs can't
		// stack. leaveDialog keeps the dialog for this check.
		if (leaveDialog != null && leaveDialog.isShowing()) {
			return;
		}

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(StringIds.leave_from_queue);
		dialog.setMessage(StringIds.leave_from_queue_message);
		dialog.setNegativeButton(StringIds.no, new QueueWaitingDismissListener(this));
		dialog.setPositiveButton(StringIds.yes, new QueueWaitingDialogListener(this,queueId));

		leaveDialog = dialog.create();
		leaveDialog.show();
	}
}
