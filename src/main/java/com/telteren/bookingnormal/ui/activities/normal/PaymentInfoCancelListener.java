/*
 * Click listener that dismisses a given payment-screen dialog when the bound view is clicked.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

class PaymentInfoCancelListener implements View.OnClickListener {

    final PaymentInfoActivity activity;
    final androidx.appcompat.app.AppCompatDialog dialog;

    PaymentInfoCancelListener(PaymentInfoActivity paymentInfoActivity, androidx.appcompat.app.AppCompatDialog dialog) {
        this.activity=paymentInfoActivity;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
