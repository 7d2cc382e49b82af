/*
 * Dialog button that closes the new-request screen. The main screen is opened and the request flag
 * cleared only when no ride id is stored. With a stored ride id, the activity simply finishes and
 * the preferences stay as they are.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class CorporateNewRequestDismissListener implements DialogInterface.OnClickListener {
    private final CorporateNewRequestActivity activity;

    CorporateNewRequestDismissListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // TextUtils.isEmpty counts both a null id and an empty one as no ride.
        if (TextUtils.isEmpty(activity.preferences.getRideId())) {
            MainActivity.launch(activity);
            activity.preferences.setRequestActive(false);
        }
        activity.finish();
    }
}
