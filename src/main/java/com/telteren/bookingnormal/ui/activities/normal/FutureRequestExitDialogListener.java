/*
 * Dialog button handler that closes the future request screen, first opening the main screen when
 * no ride id is saved.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class FutureRequestExitDialogListener implements DialogInterface.OnClickListener {
    final FutureNewRequestActivity activity;

    FutureRequestExitDialogListener(FutureNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // When a ride id is saved the main screen is not launched, and finishing returns to the
        // screen below on the back stack.
        if (TextUtils.isEmpty(activity.preferences.getRideId())) {
            MainActivity.launch(activity);
        }

        activity.finish();
    }
}
