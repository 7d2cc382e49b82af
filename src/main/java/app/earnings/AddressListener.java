/*
 * Receives the reverse-geocode result for a chosen map point and turns it into a manual ride
 * request on the home fragment. The point given at construction supplies the coordinates, and the
 * resolved text becomes the pickup label. Progress is hidden on both success and failure.
 */
package app.earnings;

import com.google.android.gms.maps.model.LatLng;
import com.telteren.bookingnormal.ui.models.RideRequestModel;
import com.telteren.core.utils.Logger;

import app.common.location.geocode.AddressResolver;

class AddressListener implements AddressResolver.AddressResultListener {
    final LatLng location;
    final HomeFragment owner;

    AddressListener(HomeFragment owner, LatLng location) {

        this.owner = owner;
        this.location = location;
    }

    @Override
    public void onAddressResolved(String address, String fullAddress, int resultCode) {
        owner.hideProgress();
        Logger.info("Address : " + address);
        RideRequestModel rideRequestModel = new RideRequestModel();
        rideRequestModel.setPickUpLocation(address);
        rideRequestModel.setPickUpLatitude(location.latitude);
        rideRequestModel.setPickUpLongitude(location.longitude);

        // Cab type and vehicle ids come from stored preferences and fall back to an empty string
        // when unset.
        rideRequestModel.setCabTypeId(owner.preferences.getString("vehicle_type_id", ""));
        rideRequestModel.setVehicleId(owner.preferences.getString("vehicle_id", ""));

        owner.startManualRide(rideRequestModel);
    }

    @Override
    public void onAddressFailed() {
        owner.hideProgress();
    }
}
