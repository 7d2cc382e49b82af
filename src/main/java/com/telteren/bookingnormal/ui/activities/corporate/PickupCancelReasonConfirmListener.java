/*
 * Turns the checked reason into a trip cancellation using the id of the first checked reason. With
 * none checked, a prompt is shown and the dialog stays open.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.text.TextUtils;
import android.view.View;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

class PickupCancelReasonConfirmListener implements View.OnClickListener {
    final CorporateTripPickupActivity activity;
    PickupCancelReasonConfirmListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reset before the scan so a reason picked on an earlier click is not reused; with reasons
        // 3 and 7 and only 7 checked, cancelReason becomes "7".
        activity.cancelReason = "";
        for (CancelReasonAPIModel.Reason r : activity.reasonAdapter.getReasons()) {
            if (r.isChecked()) {
                activity.cancelReason = String.valueOf(r.getId());
                break;
            }
        }
        if (TextUtils.isEmpty(activity.cancelReason)) {
            activity.messageHelper.showMessage(activity.getString(StringIds.select_cancel_reason));
        } else {
            activity.cancelDialog.dismiss();
            activity.cancelTrip(activity.cancelReason);
        }
    }
}
