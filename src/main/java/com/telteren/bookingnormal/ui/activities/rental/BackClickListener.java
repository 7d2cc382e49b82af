/*
 * Routes a click in RentalPaymentInfoActivity to the activity's normal back handling through
 * onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final RentalPaymentInfoActivity activity;

    BackClickListener(RentalPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
