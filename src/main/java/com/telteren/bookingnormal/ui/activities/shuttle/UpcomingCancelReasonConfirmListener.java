/*
 * Confirm handler for the upcoming-trip cancel dialog. It stores the id of the first checked
 * reason on the activity and closes the dialog, or asks the user to pick one when none is checked.
 * If several reasons are checked, only the first counts.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.text.TextUtils;
import android.view.View;

import app.StringIds;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

class UpcomingCancelReasonConfirmListener implements View.OnClickListener {
    final ShuttleUpcomingDetailActivity activity;

    UpcomingCancelReasonConfirmListener(ShuttleUpcomingDetailActivity activityArg) {
        activity = activityArg;
    }

    @Override
    public void onClick(View view) {
        // Reset first, so an earlier choice cannot pass the empty check below.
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
        }
    }
}
