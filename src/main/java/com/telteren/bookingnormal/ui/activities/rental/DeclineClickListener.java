/*
 * Passes a tap on the decline button to the rental request screen's declineRequest, which does all
 * the work; the listener holds nothing but that screen.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

/**
 * Decline button of the rental request: stops the countdown and rejects the request.
 */
class DeclineClickListener implements View.OnClickListener {
    final RentalNewRequestActivity activity;

    DeclineClickListener(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.declineRequest();
    }
}
