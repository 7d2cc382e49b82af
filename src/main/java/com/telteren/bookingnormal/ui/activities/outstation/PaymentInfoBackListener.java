/*
 * Toolbar navigation handler for the payment-info screen that only performs the activity's normal
 * back behaviour, with no extra cleanup.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

class PaymentInfoBackListener implements View.OnClickListener {
    final OutStationPaymentInfoActivity activity;

    PaymentInfoBackListener(OutStationPaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
