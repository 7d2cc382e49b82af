/*
 * Submit handler for the cancel-reason dialog. It takes the id of the first checked reason in the
 * adapter's list. If none is checked, it asks the user to choose one and leaves the dialog open.
 * Otherwise it closes the dialog and cancels the ride with that id.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.text.TextUtils;
import android.view.View;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

import app.StringIds;

class PickupCancelReasonClickListener implements View.OnClickListener {
    final BookingTripPickupActivity activity;

    PickupCancelReasonClickListener(BookingTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Resetting first keeps a reason from an earlier click from being reused when nothing is
        // checked now.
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
            activity.cancelRideWithReason(activity.cancelReason);
        }
    }
}
