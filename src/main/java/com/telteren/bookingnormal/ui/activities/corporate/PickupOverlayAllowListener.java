/*
 * Sends the driver from the corporate pickup screen to the system draw-over-apps setting for this
 * app.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Allow" of the overlay permission dialog: opens the system page where the app may be let draw
 * over other apps, which the floating trip button needs.
 */
class PickupOverlayAllowListener implements DialogInterface.OnClickListener {
    final CorporateTripPickupActivity activity;

    PickupOverlayAllowListener(CorporateTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: URI narrows the settings page to this app. The dialog and button index are
        // not read, so the listener only launches the page.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
