/*
 * Confirms the cancel dialog on the pickup screen by taking the id of the first checked reason in
 * the adapter. If none is checked, a prompt is shown and the dialog stays open. Otherwise the
 * dialog is dismissed and the cancel request is sent with that id.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.text.TextUtils;
import android.view.View;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

class ConfirmCancelReasonListener implements View.OnClickListener {
    final OutStationTripPickupActivity activity;

    ConfirmCancelReasonListener(OutStationTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The reset comes first, so a reason from an earlier click is not reused when nothing is
        // checked now.
        activity.cancelReason = "";

        for(CancelReasonAPIModel.Reason reason : activity.reasonAdapter.getReasons()) {
            if(reason.isChecked()) {
                activity.cancelReason = String.valueOf(reason.getId());
                break;
            }
        }

        if(TextUtils.isEmpty(activity.cancelReason)) {
            activity.messageHelper.showMessage(activity.getString(StringIds.select_cancel_reason));
            return;
        }

        activity.cancelDialog.dismiss();
        activity.sendCancelRequest(activity.cancelReason);
    }
}
