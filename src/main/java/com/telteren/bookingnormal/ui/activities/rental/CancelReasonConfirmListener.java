/*
 * Reads the reason the user ticked in the cancel dialog. If one is ticked, it closes the dialog
 * and cancels the ride with that reason's id; otherwise it asks the user to pick a reason.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.text.TextUtils;
import android.view.View;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

class CancelReasonConfirmListener implements View.OnClickListener {
    final RentalTripPickupActivity activity;

    CancelReasonConfirmListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared first so an id from an earlier click cannot carry over; only the first checked
        // reason in adapter order is used.
        activity.cancelReason = "";
        for (CancelReasonAPIModel.Reason reason : activity.cancelReasonAdapter.getReasons()) {
            if (reason.isChecked()) {
                activity.cancelReason = String.valueOf(reason.getId());
                break;
            }
        }
        if (TextUtils.isEmpty(activity.cancelReason)) {
            activity.messageHelper.showMessage(activity.getString(StringIds.select_cancel_reason));
        } else {
            activity.cancelDialog.dismiss();
            activity.cancelRide(activity.cancelReason);
        }
    }
}
