/*
 * Closes the outstation receipt dialog it was built with when the tapped view is clicked; the
 * click does nothing else.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Close button of the outstation receipt dialog.
 */
class PaymentInfoDismissListener implements View.OnClickListener {
    final OutStationPaymentInfoActivity activity;
    final AppCompatDialog dialog;

    PaymentInfoDismissListener(OutStationPaymentInfoActivity activity, AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing a dialog that is no longer showing has no further effect, so a second tap
        // changes nothing.
        dialog.dismiss();
    }
}
