/*
 * View click handler that dismisses the AppCompatDialog given to its constructor. It does not
 * finish the RentalPaymentInfoActivity screen, which stays open underneath.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

class DismissClickListener implements View.OnClickListener {

    final AppCompatDialog dialog;
    final RentalPaymentInfoActivity activity;

    DismissClickListener(RentalPaymentInfoActivity activity, AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
