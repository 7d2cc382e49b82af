package app.earnings;

import android.content.DialogInterface;

import com.google.android.gms.maps.model.LatLng;

/**
 * Dialog action that opens the start-trip dialog for the location it was created with.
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
        owner.showStartTripDialog(location);
    }
}
