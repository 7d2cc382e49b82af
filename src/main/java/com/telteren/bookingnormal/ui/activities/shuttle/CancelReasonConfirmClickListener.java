/*
 * Confirm handler for the cancel dialog. It finds the first checked reason in the adapter and
 * stores its id on the activity, then closes the dialog and cancels the trip with that id. If no
 * reason is checked, it shows a prompt instead.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.text.TextUtils;
import android.view.View;

import app.StringIds;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

class CancelReasonConfirmClickListener implements View.OnClickListener {
    final ShuttleRouteStopsActivity activity;

    CancelReasonConfirmClickListener(ShuttleRouteStopsActivity activityArg) {
        activity = activityArg;
    }

    ;

    @Override
    public void onClick(View view) {
        // Cleared first, so a reason picked on an earlier tap is not reused when nothing is
        // checked now.
        activity.selectedReasonId = "";
        for (CancelReasonAPIModel.Reason reason : activity.cancelReasonAdapter.getReasons()) {
            if (reason.isChecked()) {
                activity.selectedReasonId = String.valueOf(reason.getId());
                break;
            }
        }
        if (TextUtils.isEmpty(activity.selectedReasonId)) {
            activity.messageHelper.showMessage(activity.getString(StringIds.select_cancel_reason));
        } else {
            activity.cancelDialog.dismiss();
            activity.cancelTrip(activity.selectedReasonId);
        }
    }
}
