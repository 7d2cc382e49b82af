/*
 * Confirm handler on the ride-assigned screen. It opens the trip pickup screen and then finishes
 * this one, so back from pickup does not return to it.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;

class RideAssignedConfirmListener implements View.OnClickListener {

    final QueueRideAssignedActivity activity;

    RideAssignedConfirmListener(final QueueRideAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The next screen is started before finish, so the new activity is already on the way when
        // this one closes.
        TripPickupActivity.start(activity);
        activity.finish();
    }
}
