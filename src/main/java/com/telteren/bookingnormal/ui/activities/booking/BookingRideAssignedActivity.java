/*
 * Shows a newly assigned ride, even over the lock screen. onCreate wakes the display, then fetches
 * the trip named by the "tripId" extra from "trip/detail", and RideDetailCallback handles the
 * reply. bindRide fills in the fare, request time, trip number, pickup, drop-off and rider name,
 * and wires the button to AssignedRideClickListener.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.databinding.ButtonTextBaseBinding;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.HashMap;

public class BookingRideAssignedActivity extends BaseActivity {

    ButtonTextBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags keep the screen on, show the activity over the lock screen, turn the display
        // on and dismiss a non-secure keyguard, so the screen can appear on a locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        binding = DataBindingUtil.setContentView(this, app.LayoutIds.activity_ride_assigned);
        loadTripFromIntent();
    }

    private void fetchTripDetail(String tripId) {
        ApiRequest request = new ApiRequest(this, "trip/detail");
        request.setCallback(new RideDetailCallback(this));
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("trip_id", tripId);
        request.execute(map);
    }

    private void loadTripFromIntent() {
        if (getIntent() != null) {
            // A missing "tripId" extra yields null, and that null goes into the request map as is.
            fetchTripDetail(getIntent().getStringExtra("tripId"));
        }
    }

    /**
     * NEW_TASK allows starting from a non-Activity Context. The key here is "tripId", unlike the
     * "trip_id" key the payment screen uses.
     */
    public static void start(Context ctx, String tripId) {
        Intent intent = new Intent(ctx, BookingRideAssignedActivity.class);
        intent.putExtra("tripId", tripId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * Either argument may be null, in which case its views keep their layout text. The button
     * listener is set in every case.
     */
    final void bindRide(RideDetailAPIModel.Ride ride, RideDetailAPIModel.User user) {

        if (ride != null) {
            binding.firstText.setText(PriceFormatter.format(
                    preferences.getBoolean("is_rounded_fare", false),
                    ride.getFare().getTotalFare(),
                    CurrencyUtils.getCurrencySymbol(preferences)));

            // Shows the request time in the "EEE, MMM dd" pattern, then the space, at and space
            // strings, then the "hh:mm aa" pattern. intValue cuts the time to an int first.
            binding.secondText.setText(MessageFormat.format("{0}{1}{2}{3}{4}",
                    DateUtils.format(ride.getRequestTime().intValue(), "EEE, MMM dd"),
                    getString(app.StringIds.space),
                    getString(app.StringIds.at),
                    getString(app.StringIds.space),
                    DateUtils.format(ride.getRequestTime().intValue(), "hh:mm aa")));

            binding.seventhText.setText(MessageFormat.format("{0}{1}", "#", ride.getTripNumber()));
            binding.fifthText.setText(ride.getLocation().getOrigin().getLocation());
            binding.thirdText.setText(ride.getLocation().getDestination().getLocation());
        }

        if (user != null) {
            binding.fourthText.setText(MessageFormat.format("{0}{1}{2}",
                    user.getFirstName(),
                    getString(app.StringIds.space),
                    user.getLastName()));
        }

        binding.button.setOnClickListener(new AssignedRideClickListener(this));
    }
}
