/*
 * Click listener that forwards any click to the payment info activity's onBackPressed, so it
 * behaves like the back action.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class PaymentInfoBackListener implements View.OnClickListener {

    final PaymentInfoActivity activity;

    PaymentInfoBackListener(PaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
