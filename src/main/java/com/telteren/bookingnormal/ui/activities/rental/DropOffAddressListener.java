/*
 * Receives the reverse-geocoding result that FetchLocationListener starts, and queues the trip end
 * for the current ride. Both outcomes hide progress and reuse the driverLatLng already stored on
 * the activity. A resolved address is passed on, a failed lookup sends an empty address, and
 * nothing is queued when the activity has no ride.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import app.common.location.geocode.AddressResolver;

class DropOffAddressListener implements AddressResolver.AddressResultListener {

    final FetchLocationListener listener;

    DropOffAddressListener(FetchLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAddressResolved(String address, String city, int zoneKey) {

        listener.activity.hideProgress();

        if (listener.activity.ride != null) {
            listener.activity.queueTripEnd(String.valueOf(listener.activity.ride.getId()), address, listener.activity.driverLatLng);
        }
    }

    @Override
    public void onAddressFailed() {

        listener.activity.hideProgress();

        if (listener.activity.ride != null) {
            listener.activity.queueTripEnd(String.valueOf(listener.activity.ride.getId()), "", listener.activity.driverLatLng);
        }
    }
}
