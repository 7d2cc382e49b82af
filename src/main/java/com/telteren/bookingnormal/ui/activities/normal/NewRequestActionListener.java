/*
 * Click handler that tells the activity the trip was cancelled, with no confirmation or check in
 * between.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class NewRequestActionListener implements View.OnClickListener {
    final NewRequestActivity activity;

    NewRequestActionListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.notifyTripCancelled();
    }
}
