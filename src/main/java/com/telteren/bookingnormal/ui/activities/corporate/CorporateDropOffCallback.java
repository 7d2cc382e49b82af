/*
 * Receives the result of a reverse address lookup for one fixed coordinate. Whether the lookup
 * succeeds or fails, it hides the activity's progress indicator and sends an SOS request for that
 * coordinate.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import app.common.location.geocode.AddressResolver;

import com.google.android.gms.maps.model.LatLng;

class CorporateDropOffCallback implements AddressResolver.AddressResultListener {

    final LocationResultListener holder;
    final LatLng location;

    CorporateDropOffCallback(LocationResultListener locationResultListener, LatLng lng) {
        this.holder = locationResultListener;
        this.location = lng;
    }

    @Override
    public void onAddressResolved(final String address, final String placeName, int addressType) {
        holder.activity.hideProgress();
        holder.activity.sendSosRequest(location.latitude, location.longitude, address);
    }

    @Override
    public void onAddressFailed() {
        holder.activity.hideProgress();
        // A failed lookup still sends the SOS, but with an empty address.
        holder.activity.sendSosRequest(location.latitude, location.longitude, "");
    }
}
