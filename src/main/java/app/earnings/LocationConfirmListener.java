package app.earnings;

import android.content.DialogInterface;

import com.google.android.gms.maps.model.LatLng;

/**
 * Dialog action that confirms the manual ride: the address of the location it was created with
 * is looked up, and the ride starts from there.
 */
class LocationConfirmListener implements DialogInterface.OnClickListener {
    final LatLng location;
    final HomeFragment owner;

    LocationConfirmListener(HomeFragment owner, LatLng location) {

        this.owner = owner;
        this.location = location;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        owner.handleManualRideLocation(location);
    }
}
