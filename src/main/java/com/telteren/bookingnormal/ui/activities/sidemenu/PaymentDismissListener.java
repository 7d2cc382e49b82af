package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * Closing the "subscribed" dialog, by its button or otherwise, ends the subscription screen with
 * RESULT_OK, so the screen that opened it (request code 103) knows the plan was bought. Opened
 * from login, whose screen has closed, the main screen opens, as after a login with a plan.
 */
class PaymentDismissListener implements DialogInterface.OnDismissListener {
    final RenewSubscriptionCallback callback;

    PaymentDismissListener(RenewSubscriptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback.activity.getIntent().getBooleanExtra("isCallerClosing", false)) {
            MainActivity.launch(callback.activity);
        }
        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }
}
