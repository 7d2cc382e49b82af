/*
 * Handles the pickup screen's location permission result. When all permissions are granted, it
 * continues to the location settings check. When a rationale is due, it shows the settings dialog
 * and stops the request.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class PickupPermissionListener implements MultiplePermissionsListener {
    final RentalTripPickupActivity pickupActivity;
    PickupPermissionListener(RentalTripPickupActivity pickupActivity) {
        this.pickupActivity = pickupActivity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                                                   PermissionToken token) {
        // Shows the settings dialog and cancels the request instead of continuing it.
        this.pickupActivity.showGoToSettingsDialog();
        token.cancelPermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Any denial leaves the flow stopped here until permissions are requested again.
        if(report.areAllPermissionsGranted()){
            pickupActivity.checkLocationSettings();
        }
    }
}
