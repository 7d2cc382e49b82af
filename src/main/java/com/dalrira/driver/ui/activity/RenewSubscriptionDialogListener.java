/*
 * A dialog button on the password login screen that closes the dialog, finishes login and opens
 * the subscription renewal list with "N"; finish() only schedules the close, so the activity can
 * still start the next screen.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.sidemenu.RenewSubscriptionListActivity;

class RenewSubscriptionDialogListener implements DialogInterface.OnClickListener {
    final LoginPhoneWithPasswordActivity activity;

    RenewSubscriptionDialogListener(final LoginPhoneWithPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        activity.finish();
        RenewSubscriptionListActivity.startRenewSubscription(activity, "N");
    }
}
