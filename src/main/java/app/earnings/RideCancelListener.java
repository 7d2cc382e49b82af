/*
 * Dialog button handler for a pending ride: it stores the pending ride id as the current ride.
 * Then, for rides whose pool flag is not "Y", it navigates by the pending ride's status.
 */
package app.earnings;

import android.content.DialogInterface;

class RideCancelListener implements DialogInterface.OnClickListener {
    final HomeFragment owner;

    RideCancelListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        owner.preferences.setRideId(owner.homeData.getPending_ride_id());

        if (!owner.homeData.getIs_pool().equalsIgnoreCase("Y")) {

            owner.navigateByTripStatus(owner.homeData.getPending_ride_status());
        }

    }
}
