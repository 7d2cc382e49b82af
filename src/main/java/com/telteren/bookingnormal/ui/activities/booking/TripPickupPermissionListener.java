/*
 * Receives the outcome of a multi-permission request made through Dexter. A full grant leads on to
 * the activity's location settings check; a due rationale is handled as the comment on that method
 * says.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class TripPickupPermissionListener implements MultiplePermissionsListener
{
    final BookingTripPickupActivity activity;

    TripPickupPermissionListener(BookingTripPickupActivity activity) { this.activity = activity; }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permission,
                                                   PermissionToken token) {
        // The request is cancelled and a settings dialog is shown instead.
        token.cancelPermissionRequest();
        activity.showPermissionSettingsDialog();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // If any permission is denied nothing happens here; the flow stops until permission is
        // asked for again.
        if (report.areAllPermissionsGranted()) activity.checkLocationSettings();
    }
}
