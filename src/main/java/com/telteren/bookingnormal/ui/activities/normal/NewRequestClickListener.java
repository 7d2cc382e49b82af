/*
 * Click handler that reports a cancelled trip to the activity on every click, the same action as
 * the action listener.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class NewRequestClickListener implements View.OnClickListener {
    final NewRequestActivity activity;

    NewRequestClickListener(final NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.notifyTripCancelled();
    }
}
