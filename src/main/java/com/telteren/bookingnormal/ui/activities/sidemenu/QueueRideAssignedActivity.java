/*
 * Screen shown when a queued ride is assigned to the driver. start() launches it with the trip id,
 * in a new task and clearing activities above it. onCreate wakes and unlocks the display, binds
 * the layout and requests trip/detail for that id, with RideDetailCallback handling the reply.
 * bindRideDetails fills the trip card from parsed ride and user data and saves a ride-request
 * record, while storeAssignedRide saves the ride id and drop-off coordinates to preferences. From
 * onStart until onDestroy the screen is on the event bus, so a user-cancel event clears the stored
 * ride and shows a blocking dialog.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.resources.BaseActivity;
import app.LayoutIds;
import app.StringIds;
import app.databinding.TripItemBindingBase;
import app.events.EventBus;
import app.events.UserCancelEvent;

import com.telteren.bookingnormal.ui.models.Ride;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.Logger;

import java.text.MessageFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class QueueRideAssignedActivity extends BaseActivity {

	TripItemBindingBase binding;

	private void loadTripDetail(String tripId) {


		// The trip id goes out as the "trip_id" query value, and the reply is handed to
		// RideDetailCallback, which holds this activity.
		ApiRequest apiRequest = new ApiRequest(this, "trip/detail");
		apiRequest.setCallback(new RideDetailCallback(this));

			HashMap<String, String> queryParams = new HashMap<>();
			queryParams.put("trip_id", tripId);
			apiRequest.execute(queryParams);

	}

	private void loadTripFromIntent() {
		// Only the intent is null-checked. A missing "tripId" extra reaches loadTripDetail as
		// null.
		if (getIntent() != null) {
			String tripId = getIntent().getStringExtra("tripId");
			loadTripDetail(tripId);
		}
	}

	private void showCancelDialog() {
		// Ride state is cleared before the dialog appears, so it stays cleared even if the screen
		// goes away without OK being tapped.
		preferences.setRequestActive(false);
		preferences.clearRideData();
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// Because the dialog can't be cancelled, OK is the only way out, and
		// RideAssignedDialogListener handles it.
		dialog.setCancelable(false);
		dialog.setTitle(StringIds.request_cancelled);
		dialog.setMessage(StringIds.user_cancel_request_text);
		dialog.setPositiveButton(StringIds.str_Ok, new RideAssignedDialogListener(this));
		dialog.create().show();
	}

	/**
	 * Delivered on the main thread, so this handler can update views and show dialogs.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCancelRequestByUser(UserCancelEvent event) {
		Logger.log("Socket Cancelled Request By User Event Bus");
		// The stored timer start is set to 0 before the ride is cleared and the dialog shown.
		preferences.setTimerStart(0L);
		showCancelDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// These flags let the window appear over the lock screen, turn the display on and keep it
		// on, so the assignment is seen even on a locked, sleeping device.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_queue_ride_assigned);

		loadTripFromIntent();
	}

	@Override
	protected void onDestroy() {
		// Registration happens in onStart but removal only here, so cancel events still arrive
		// while the screen is stopped. The isRegistered checks stop a second register or
		// unregister.
		if (EventBus.getInstance().isRegistered(this))
			EventBus.getInstance().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!EventBus.getInstance().isRegistered(this))
			EventBus.getInstance().register(this);
	}

	public static void start(Context context, String queueId) {
		Intent starter = new Intent(context, QueueRideAssignedActivity.class);
		// The extra key is "tripId", the same key loadTripFromIntent reads, even though the
		// parameter is called queueId.
		starter.putExtra("tripId", queueId);

		//clear top all previous from stack
		starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// FLAG_ACTIVITY_NEW_TASK allows start() to be called from a context that is not an
		// activity.
		starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(starter);
	}

	void bindRideDetails(RideDetailAPIModel.Ride ride, RideDetailAPIModel.User user) {

		if (ride != null) {
			// Builds a small ride-request record for preferences. Only the ride id and pickup
			// location, latitude and longitude come from the trip. Distance, fare and duration are
			// fixed at "0", request_time_out at "30" and arriving_radius at "200", all as strings.
			JSONObject object = new JSONObject();

			try {
				object.put("ride_id", ride.getId());
				object.put("pickup_location", ride.getLocation().getOrigin().getLocation());
				object.put("pickup_latitude", ride.getLocation().getOrigin().getLatitude());
				object.put("pickup_longitude", ride.getLocation().getOrigin().getLongitude());
				object.put("distance", "0");
				object.put("est_fare", "0");
				object.put("request_time_out", "30");
				object.put("arriving_radius", "200");
				object.put("duration", "0");

				preferences.saveRideRequest(object.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String currency =  CurrencyUtils.getCurrency(preferences);

			// Amount text is the currency from preferences, the space string resource and then the
			// total fare, joined by MessageFormat slots.
			binding.tvAmount.setText(MessageFormat.format("{0}{1}{2}", currency, getString(StringIds.space), ride.getFare().getTotalFare()));
			// The same request time is formatted twice, once as "EEE, MMM dd" and once as "hh:mm
			// aa", with the at string between spaces. The long value is narrowed with intValue()
			// before formatting.
			binding.tvDateTime.setText(MessageFormat.format("{0}{1}{2}{3}{4}", DateUtils.format(ride.getRequestTime().intValue(), "EEE, MMM dd"), getString(StringIds.space), getString(StringIds.at), getString(StringIds.space), DateUtils.format(ride.getRequestTime().intValue(), "hh:mm aa")));

			// Trip number is shown with a leading "#".
			binding.tvTripId.setText(MessageFormat.format("{0}{1}", "#", ride.getTripNumber()));
			binding.tvPickUpLocation.setText(ride.getLocation().getOrigin().getLocation());
			binding.tvDropOffLocation.setText(ride.getLocation().getDestination().getLocation());
		}

		if (user != null) {
			// The name is built only from non-empty parts. With first name A and last name B it
			// reads "A B". With only a last name it starts with the space resource, which trim()
			// strips if that resource is whitespace.
			String name = "";
			if (!TextUtils.isEmpty(user.getFirstName())) {
				name += user.getFirstName();
			}
			if (!TextUtils.isEmpty(user.getLastName())) {
				name += getString(StringIds.space) + user.getLastName();
			}
			// A blank name hides the passenger row, just as a null user does below.
			if (TextUtils.isEmpty(name.trim())) {
				binding.linPassenger.setVisibility(View.GONE);
			} else {
				binding.tvName.setText(name.trim());
			}
		} else {
			binding.linPassenger.setVisibility(View.GONE);
		}

		// The Done listener is attached whether ride or user was null.
		binding.btnDone.setOnClickListener(new RideAssignedConfirmListener(this));
	}

	final void storeAssignedRide(JSONObject object) throws JSONException {
		// Parses the reply's "Ride" object with Gson. A missing "Ride" key throws JSONException
		// before anything is saved.
		Ride ride = new com.google.gson.GsonBuilder().create().fromJson(object.getJSONObject("Ride").toString(), Ride.class);
		preferences.setRideId(ride.getId());

		//store drop-off coordinates
		if (ride.getLocation().getDestination().getLocation() != null) {
			// Coordinates are saved only when the destination has location text. Otherwise the
			// values stored earlier stay as they are.
			preferences.setDestinationLatitude(ride.getLocation().getDestination().getLatitude());
			preferences.setDestinationLongitude(ride.getLocation().getDestination().getLongitude());
		}
	}
}
