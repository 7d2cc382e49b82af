/*
 * Completes an SOS request once the reverse-geocode lookup for a fixed coordinate ends. Success
 * and failure both hide the progress on the activity reached through the wrapper, then send the
 * SOS with the same latitude and longitude.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import com.google.android.gms.maps.model.LatLng;

import app.common.location.geocode.AddressResolver;

class AddressSelectCallback implements AddressResolver.AddressResultListener {
    final CurrentLocationListener wrapper;
    final LatLng latLng;

    AddressSelectCallback(CurrentLocationListener wrapper, LatLng latLng) {
        this.wrapper = wrapper;
        this.latLng = latLng;
    }

    @Override
    public void onAddressResolved(String address, String finalCity, int distance) {
        wrapper.activity.hideProgress();
        wrapper.activity.sendSosRequest(latLng.latitude, latLng.longitude, address);
    }

    @Override
    public void onAddressFailed() {
        wrapper.activity.hideProgress();
        // On failure the address is an empty string, so the SOS request is still sent.
        wrapper.activity.sendSosRequest(latLng.latitude, latLng.longitude, "");
    }
}
