/*
 * Completes the address lookup started by CurrentLocationCompleteListener: either outcome hides
 * that progress and sends an SOS with the stored coordinates.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import com.google.android.gms.maps.model.LatLng;

import app.common.location.geocode.AddressResolver;

class CurrentLocationPickListener implements AddressResolver.AddressResultListener {
    final CurrentLocationCompleteListener outer;
    final LatLng latLng;

    CurrentLocationPickListener(CurrentLocationCompleteListener outer, LatLng latLng) {
        this.outer = outer;
        this.latLng = latLng;
    }

    @Override
    public void onAddressResolved(String address, String placeId, int actionId) {
        outer.activity.hideProgress();
        outer.activity.sendSosRequest(latLng.latitude, latLng.longitude, address);
    }

    @Override
    public void onAddressFailed() {
        outer.activity.hideProgress();
        // On failure the SOS still goes out, with an empty address, so only the latitude and
        // longitude are sent.
        outer.activity.sendSosRequest(latLng.latitude, latLng.longitude, "");
    }
}
