/*
 * Click handler that asks RentalNewRequestActivity to cancel the current request through
 * cancelRequest. It keeps no state of its own.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {

    final RentalNewRequestActivity activity;

    CancelButtonListener(RentalNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelRequest();
    }
}
