/*
 * Confirms the cancel-reason dialog by taking the id of the first checked reason in the activity's
 * reason adapter. If none is checked it shows a prompt and leaves the dialog open. Otherwise it
 * closes the dialog and submits that id through the activity.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.text.TextUtils;
import android.view.View;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

import java.util.List;

class CancelReasonConfirmClickListener implements View.OnClickListener {
    final TripPickupActivity activity;
    CancelReasonConfirmClickListener(TripPickupActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reset first so that a choice kept from an earlier confirm is never resent when nothing
        // is checked now. Only the first checked reason counts.
        activity.selectedReason = "";
        List<CancelReasonAPIModel.Reason> reasons = activity.reasonAdapter.getReasons();
        for(CancelReasonAPIModel.Reason reason: reasons){
            if(reason.isChecked()){
                activity.selectedReason = String.valueOf(reason.getId());
                break;
            }
        }
        if(TextUtils.isEmpty(activity.selectedReason)){
            activity.messageHelper.showMessage(activity.getString(StringIds.select_cancel_reason));
            return;
        }
        activity.cancelDialog.dismiss();
        activity.submitCancelReason(activity.selectedReason);
    }
}
