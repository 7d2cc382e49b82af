/*
 * Receives the result of turning the driver's position into an address, then ends the drop-off.
 * Manual rides go to endManualTrip and all other rides go to queueOrEndTrip, each with the ride
 * id, the address and the driver position. A failed lookup takes the same route with an empty
 * address, so the trip still ends when geocoding fails.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import app.common.location.geocode.AddressResolver;

class DropOffGeocodeListener implements AddressResolver.AddressResultListener {

    /**
     * Location listener that started the lookup; the activity is reached through it.
     */
    final DropOffLocationListener parent;

    DropOffGeocodeListener(DropOffLocationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAddressResolved(String formattedAddress, String countryCode, int zip) {

        parent.activity.hideProgress();

        // With no ride loaded there is no id to send, so nothing is ended.
        if(parent.activity.ride != null){
            // The literal comes first, so a null manual flag counts as not manual.
            if("Y".equalsIgnoreCase(parent.activity.ride.getIs_manual())) {
                parent.activity.endManualTrip(String.valueOf(parent.activity.ride.getId()), formattedAddress, parent.activity.driverLatLng);
            }else {
                parent.activity.queueOrEndTrip(String.valueOf(parent.activity.ride.getId()), formattedAddress, parent.activity.driverLatLng);
            }
        }

    }

    @Override
    public void onAddressFailed() {

        parent.activity.hideProgress();

        if(parent.activity.ride != null){
            if("Y".equalsIgnoreCase(parent.activity.ride.getIs_manual())) {
                // Same routing as a resolved address, but with an empty address string.
                parent.activity.endManualTrip(String.valueOf(parent.activity.ride.getId()), "", parent.activity.driverLatLng);
            }else {
                parent.activity.queueOrEndTrip(String.valueOf(parent.activity.ride.getId()), "", parent.activity.driverLatLng);
            }
        }

    }
}
