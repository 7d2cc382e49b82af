/*
 * A plain mutable holder: the detail activity sets tripId from its launch intent as soon as it is
 * created, and the remaining fields stay null until the trip detail answer fills them.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

/**
 * An upcoming shuttle trip and its first stop (route, stop, position and status), as
 * ShuttleTripDetailCallback reads them from shuttle/tripdetail; starting the trip opens its route
 * by this trip id.
 */
class ShuttleTripInfo {

    /**
     * Read back by openRoute, so the route screen opens with whatever id was set here last.
     */
    private String tripId;
    private String routeId;
    private String routeLocationId;
    private String latitude;
    private String longitude;
    private Integer status;

    String getTripId() {
        return tripId;
    }

    void setTripId(String tripId) {
        this.tripId = tripId;
    }

    void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    void setRouteLocationId(String routeLocationId) {
        this.routeLocationId = routeLocationId;
    }

    void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    void setStatus(Integer status) {
        this.status = status;
    }
}
