/*
 * Holds the fetched GeoFenceAPIModel by reference, final once set; getGeoFence hands the very same
 * object to each subscriber, not a copy.
 */
package app.events;

import com.telteren.bookingnormal.ui.models.GeoFenceAPIModel;

/**
 * Posted by the home screen with the geofence queues it fetched, so that PingService can tell
 * when the driver enters one.
 */
public class GeoFenceDataEvent {
    private final GeoFenceAPIModel geoFence;

    public GeoFenceDataEvent(GeoFenceAPIModel geoFence) {
        this.geoFence = geoFence;
    }

    public GeoFenceAPIModel getGeoFence() {
        return geoFence;
    }
}
