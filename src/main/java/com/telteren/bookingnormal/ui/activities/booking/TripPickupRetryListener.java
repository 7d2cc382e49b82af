package com.telteren.bookingnormal.ui.activities.booking;

import android.content.DialogInterface;

/**
 * Button that calls the activity's retry.
 */
class TripPickupRetryListener implements DialogInterface.OnClickListener
{
    final BookingTripPickupActivity activity;

    TripPickupRetryListener(BookingTripPickupActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retry();
    }
}
