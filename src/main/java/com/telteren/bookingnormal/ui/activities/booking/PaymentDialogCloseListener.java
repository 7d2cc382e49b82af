/*
 * Click handler that dismisses the AppCompatDialog given to its constructor, so each dialog needs
 * its own instance.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;

class PaymentDialogCloseListener implements View.OnClickListener {
    final BookingPaymentInfoActivity activity;
    final androidx.appcompat.app.AppCompatDialog dialog;

    PaymentDialogCloseListener(BookingPaymentInfoActivity activity, androidx.appcompat.app.AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
