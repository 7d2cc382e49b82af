/*
 * Dialog button on the OTP screen that dismisses the dialog, finishes the OTP activity and opens
 * the subscription renewal list with the flag "N". finish only schedules teardown, so the activity
 * can still serve as the context for the start call.
 */
package com.dalrira.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.sidemenu.RenewSubscriptionListActivity;

class RenewSubscriptionDialogListener2 implements DialogInterface.OnClickListener {

    final OtpVerificationActivity activity;

    RenewSubscriptionDialogListener2(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
        RenewSubscriptionListActivity.startRenewSubscription(activity, "N");
    }
}
