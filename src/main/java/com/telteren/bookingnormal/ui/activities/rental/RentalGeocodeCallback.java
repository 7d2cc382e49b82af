/*
 * Finishes the SOS flow begun by CurrentLocationListener: once reverse geocoding ends either way,
 * it hides progress and sends the SOS with the fixed coordinates.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.google.android.gms.maps.model.LatLng;
import app.common.location.geocode.AddressResolver;

class RentalGeocodeCallback implements AddressResolver.AddressResultListener {
    final CurrentLocationListener owner;
    final LatLng location;

    RentalGeocodeCallback(CurrentLocationListener o, LatLng loc) {
        owner = o;
        location = loc;
    }

    @Override
    public void onAddressResolved(String shortAddr, String area, int status) {
        owner.activity.hideProgress();
        owner.activity.sendSosRequest(location.latitude, location.longitude, shortAddr);
    }

    @Override
    public void onAddressFailed() {
        owner.activity.hideProgress();
        // A failed lookup still sends the SOS, with the coordinates and an empty address, so
        // geocoding cannot hold it back.
        owner.activity.sendSosRequest(location.latitude, location.longitude, "");
    }
}
