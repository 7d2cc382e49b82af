/*
 * Sends taps on the route screen's two buttons to the activity by comparing the clicked view with
 * the binding's button instances.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.view.View;

/**
 * The route screen's two buttons: the next step of the trip (start, arrived at the stop,
 * complete) after a confirmation, or cancelling the trip with a reason.
 */
class RouteStopsClickListener implements View.OnClickListener {

    final ShuttleRouteStopsActivity activity;

    RouteStopsClickListener(ShuttleRouteStopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the binding's fields. The same listener instance serves
        // both buttons, and a tap on any other view does nothing.
        if (v == activity.binding.btnStartTrip) {
            activity.confirmNextAction();
        } else if (v == activity.binding.btnCancel) {
            activity.showCancelDialog();
        }
    }
}
