/*
 * Toolbar navigation handler for BookingPaymentInfoActivity; the tap calls onBackPressed, the same
 * path as the system Back key.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

class PaymentBackClickListener implements View.OnClickListener {
    final BookingPaymentInfoActivity activity;

    PaymentBackClickListener(BookingPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
