/*
 * Ends the trip once reverse geocoding settles, whether or not an address was found. It reads ride
 * and currentLatLng from the activity, reached through the drop-off listener.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import app.common.location.geocode.AddressResolver;

class GeocodeResultListener implements AddressResolver.AddressResultListener {
    final DropOffLocationListener dropOffListener;

   GeocodeResultListener(DropOffLocationListener dropOffListener) {
        this.dropOffListener = dropOffListener;
    }

    @Override
    public void onAddressResolved(String address, String placeId, int traceNumber) {
        dropOffListener.activity.hideProgress();
        // With no ride loaded, endTrip is skipped, though progress is still hidden.
        if (dropOffListener.activity.ride != null) {
            dropOffListener.activity.endTrip(String.valueOf(dropOffListener.activity.ride.getId()), address, dropOffListener.activity.currentLatLng);
        }
    }

    @Override
    public void onAddressFailed() {
        // When geocoding fails, the trip still ends, with an empty address.
        dropOffListener.activity.hideProgress();
        if (dropOffListener.activity.ride != null)
            dropOffListener.activity.endTrip(String.valueOf(dropOffListener.activity.ride.getId()), "", dropOffListener.activity.currentLatLng);
    }
}
