/*
 * Receives the reverse-geocoding outcome and ends the trip with it. Manual rides (is_manual equal
 * to "Y" in any case) go to endManualTrip, and all others go to sendEndTripEvent. Each call gets
 * the ride id, the address and driverLatLng. On failure the same branch runs with an empty
 * address, so the trip still ends. Nothing is sent when ride is null.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import app.common.location.geocode.AddressResolver;

class DropOffGeocoderResultCallback implements AddressResolver.AddressResultListener {
    final DropOffGeocodeStartListener parent;

    DropOffGeocoderResultCallback(DropOffGeocodeStartListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAddressResolved(String address, String placeId, int addressId) {
        parent.activity.hideProgress();
        if (parent.activity.ride != null) {
            // Calling equalsIgnoreCase on the literal lets a null is_manual count as not manual.
            if ("Y".equalsIgnoreCase(parent.activity.ride.getIs_manual())) {
                parent.activity.endManualTrip(String.valueOf(parent.activity.ride.getId()),
                        address, parent.activity.driverLatLng);
            } else {
                parent.activity.sendEndTripEvent(String.valueOf(parent.activity.ride.getId()),
                        address, parent.activity.driverLatLng);
            }
        }
    }

    @Override
    public void onAddressFailed() {
        parent.activity.hideProgress();
        if (parent.activity.ride != null) {
            if ("Y".equalsIgnoreCase(parent.activity.ride.getIs_manual())) {
                parent.activity.endManualTrip(String.valueOf(parent.activity.ride.getId()),
                        "", parent.activity.driverLatLng);
            } else {
                parent.activity.sendEndTripEvent(String.valueOf(parent.activity.ride.getId()),
                        "", parent.activity.driverLatLng);
            }
        }
    }
}
