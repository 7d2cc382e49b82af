/*
 * Dialog button listener with an empty click handler, for a button that needs no action of its
 * own.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final TripPickupActivity activity;
    NoOpDialogClickListener(TripPickupActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
