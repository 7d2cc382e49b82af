/*
 * Second callback in the drop-off chain: AddressResolver reports here. Either outcome hides the
 * progress shown for the lookup and passes an address to endTripAt, empty when the lookup failed.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import app.common.location.geocode.AddressResolver;

/**
 * Second step of ending the trip: with the drop-off address known (empty when the lookup failed),
 * the trip is ended at the driver's current position.
 */
class DropOffAddressCallback implements AddressResolver.AddressResultListener {
    final OutStationDropOffActivity activity;

    DropOffAddressCallback(OutStationDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressResolved(String address, String city, int distance) {
        activity.hideProgress();
        activity.endTripAt(address);
    }

    @Override
    public void onAddressFailed() {
        activity.hideProgress();
        activity.endTripAt("");
    }
}
