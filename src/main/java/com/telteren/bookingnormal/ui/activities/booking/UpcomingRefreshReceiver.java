/*
 * Broadcast receiver for BookingUpcomingTripActivity that reloads the upcoming trips on any intent
 * it receives, without reading the intent's action or extras.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpcomingRefreshReceiver extends BroadcastReceiver {
    final BookingUpcomingTripActivity activity;

    UpcomingRefreshReceiver(BookingUpcomingTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadUpcomingTrips();
    }
}
