/*
 * Any click on its view runs the payment-info activity's back navigation.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class PaymentInfoBackClickListener implements View.OnClickListener {
    final CorporatePaymentInfoActivity activity;

    PaymentInfoBackClickListener(CorporatePaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
