/*
 * Takes the driver from the pickup screen's overlay prompt to the system page where this app can
 * be allowed to draw over other apps.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Allow" of the overlay prompt on the rental pickup screen: opens the system page where this app
 * may be allowed to draw over other apps, which the floating widget needs.
 */
class PickupOverlayAllowListener implements DialogInterface.OnClickListener {
    final RentalTripPickupActivity activity;

    PickupOverlayAllowListener(RentalTripPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: URI built from the screen's package name restricts the settings page to
        // this app, for example package:com.example.app.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
