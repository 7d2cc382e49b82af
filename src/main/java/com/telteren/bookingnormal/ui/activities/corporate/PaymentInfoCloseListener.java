/*
 * Click handler bound to one dialog given at construction: any click on its view dismisses that
 * dialog.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;

class PaymentInfoCloseListener implements View.OnClickListener {
    final CorporatePaymentInfoActivity activity;
    final androidx.appcompat.app.AppCompatDialog dialog;

    PaymentInfoCloseListener(CorporatePaymentInfoActivity activity, androidx.appcompat.app.AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
