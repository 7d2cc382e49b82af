/*
 * Submits the cancel form. It takes the id of the first checked reason in the adapter, then either
 * asks the user to pick one or closes the dialog and cancels the trip with that id.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.text.TextUtils;
import android.view.View;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

class CancelReasonSubmitListener implements View.OnClickListener {
    final PoolTripPickupActivity activity;

    CancelReasonSubmitListener(PoolTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reset first so that a reason chosen on an earlier press cannot carry over; when no
        // reason is checked, the empty string remains and the prompt is shown.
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
            activity.cancelTripWithReason(activity.cancelReason);
        }
    }
}
