package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closing the "subscribed" dialog, by its button or otherwise, ends the subscription screen with
 * RESULT_OK, so the screen that opened it (request code 103) knows the plan was bought.
 */
class PaymentDismissListener implements DialogInterface.OnDismissListener {
    final RenewSubscriptionCallback callback;

    PaymentDismissListener(RenewSubscriptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }
}
