/*
 * Wraps one LatLng, final and returned as given; LatLng's own fields are final, so every receiver
 * sees the same position.
 */
package app.events;

import com.google.android.gms.maps.model.LatLng;

/**
 * Posted with the driver's latest position; the trip screens redraw or re-request their route
 * from it.
 */
public class DriverLocationEvent {
    private final LatLng latLng;

    public DriverLocationEvent(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
