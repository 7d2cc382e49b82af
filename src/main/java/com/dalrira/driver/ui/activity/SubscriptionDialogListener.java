/*
 * Positive-button handler for SetNewPasswordActivity's subscription dialog: it closes the dialog
 * and the activity, then opens the renewal list with "N".
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.sidemenu.RenewSubscriptionListActivity;

class SubscriptionDialogListener implements DialogInterface.OnClickListener {

    final SetNewPasswordActivity activity;

    SubscriptionDialogListener(SetNewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
        // The finished activity still serves as the context for this launch.
        RenewSubscriptionListActivity.startRenewSubscription(activity, "N");
    }
}
