/*
 * Fills the shuttle detail screen from a single-trip response. onSuccess parses the JSON as a
 * RouteDetailModel.Trip, copies the trip id and the first stop's route, location, coordinates and
 * status into the activity's tripInfo, then shows the trip. Both outcomes hide the progress
 * indicator; a failure changes nothing else.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class ShuttleTripDetailCallback implements ResponseCallback {
    final ShuttleUpcomingDetailActivity activity;

    ShuttleTripDetailCallback(ShuttleUpcomingDetailActivity a) {
        activity = a;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int resCode, JSONObject object) {
        activity.hideProgress();

        RouteDetailModel.Trip data = new com.google.gson.Gson().fromJson(object.toString(),
                RouteDetailModel.Trip.class);
        if (data != null) {

            activity.tripInfo.setTripId(data.getTripId());
            // The first stop supplies every route-level field, so the trip must have a non-null,
            // non-empty stop list here; an empty one throws IndexOutOfBoundsException before
            // showTrip runs.
            activity.tripInfo.setRouteId(data.getStops().get(0).getLocation().getRouteId());
            activity.tripInfo.setRouteLocationId(data.getStops().get(0).getLocation().getRouteLocationId());
            // Coordinates are stored as strings, so 12.5 becomes "12.5".
            activity.tripInfo.setLatitude(String.valueOf(data.getStops().get(0).getLocation().getLatitude()));
            activity.tripInfo.setLongitude(String.valueOf(data.getStops().get(0).getLocation().getLongitude()));
            activity.tripInfo.setStatus(data.getStops().get(0).getLocation().getStatus());

            activity.showTrip(data);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        activity.hideProgress();
    }
}
