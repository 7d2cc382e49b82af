/*
 * Starts the activity class held in ApiRequest.mainActivity, then finishes the assigned-ride
 * screen so Back does not return to it.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.Intent;
import android.view.View;

import com.telteren.core.network.ApiRequest;

class AssignedRideClickListener implements View.OnClickListener {
    final BookingRideAssignedActivity activity;

    AssignedRideClickListener(BookingRideAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ApiRequest.mainActivity));
        activity.finish();
    }
}
