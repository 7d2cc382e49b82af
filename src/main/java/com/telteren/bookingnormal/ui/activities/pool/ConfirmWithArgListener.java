/*
 * Dialog button handler that passes the text captured at construction to the pickup activity's
 * onTripCancelled. The message is therefore fixed when the dialog is built.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.DialogInterface;

class ConfirmWithArgListener implements DialogInterface.OnClickListener {
    final PoolTripPickupActivity activity;
    final String text;

    ConfirmWithArgListener(PoolTripPickupActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.onTripCancelled(text);
    }
}
