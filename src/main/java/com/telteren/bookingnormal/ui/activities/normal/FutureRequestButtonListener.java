/*
 * Click handler that passes a button press on the future request screen straight to the activity's
 * cancelRide.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class FutureRequestButtonListener implements View.OnClickListener {
    final FutureNewRequestActivity activity;

    FutureRequestButtonListener(FutureNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.cancelRide();
    }
}
