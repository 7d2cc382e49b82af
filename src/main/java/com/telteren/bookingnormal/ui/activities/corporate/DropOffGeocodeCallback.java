/*
 * Takes the reverse-geocoding result started by DropOffGeocodeLocationListener and ends the ride
 * through that listener's activity field. Both outcomes hide progress and act only if a ride is
 * loaded: a manual ride (is_manual "Y", any case) goes to endManualTrip, any other to addTolls,
 * each with the ride id and the stored driverLocation.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import app.common.location.geocode.AddressResolver.AddressResultListener;

class DropOffGeocodeCallback implements AddressResultListener {
    final DropOffGeocodeLocationListener activity;

    DropOffGeocodeCallback(DropOffGeocodeLocationListener activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressResolved(String address, String address1, int pincode) {
        activity.activity.hideProgress();
        if (activity.activity.ride != null) {
            if ("Y".equalsIgnoreCase(activity.activity.ride.getIs_manual())) {
                activity.activity.endManualTrip(String.valueOf(activity.activity.ride.getId()), address, activity.activity.driverLocation);
            } else {
                activity.activity.addTolls(String.valueOf(activity.activity.ride.getId()), address, activity.activity.driverLocation);
            }
        }
    }

    @Override
    public void onAddressFailed() {
        // Geocoding failure follows the same branch with an empty address, so the trip still ends
        // without a resolved street.
        activity.activity.hideProgress();
        if (activity.activity.ride != null) {
            if ("Y".equalsIgnoreCase(activity.activity.ride.getIs_manual())) {
                activity.activity.endManualTrip(String.valueOf(activity.activity.ride.getId()), "", activity.activity.driverLocation);
            } else {
                activity.activity.addTolls(String.valueOf(activity.activity.ride.getId()), "", activity.activity.driverLocation);
            }
        }
    }
}
