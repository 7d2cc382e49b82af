/*
 * Starts location updates on the home fragment once the location-settings check succeeds; the
 * settings response itself is not examined.
 */
package app.earnings;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final HomeFragment owner;

    LocationSettingsSuccessListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        owner.startLocationUpdates();
    }
}
