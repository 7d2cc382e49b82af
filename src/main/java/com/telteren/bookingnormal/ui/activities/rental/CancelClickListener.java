/*
 * Click handler that forwards the click to RentalNewRequestActivity.cancelRequest and holds only
 * the activity reference.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final RentalNewRequestActivity activity;

    CancelClickListener(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelRequest();
    }
}
