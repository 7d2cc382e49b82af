package com.telteren.bookingnormal.ui.activities.shuttle;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Replaces the trip after a status update and its stops in the list, selects the next stop,
 * saves its ids, position and status to prefs and asks for its time and distance.
 */
class TripUpdateCallback implements ResponseCallback {
    final ShuttleRouteStopsActivity activity;

    TripUpdateCallback(ShuttleRouteStopsActivity activityArg) {
        activity = activityArg;
    }

    ;

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        activity.hideProgress();
        RouteDetailModel.Trip model = (new Gson()).fromJson(response.toString(), RouteDetailModel.Trip.class);
        if (model != null) {
            activity.routeDetail.setTrip(model);
            activity.stopAdapter.clear();
            activity.stopAdapter.addStops(model.getStops());
            activity.preferences.setRideId(model.getTripId());
            // The UI moves the adapter's selection to the next stop of the new stop list, which
            // is stored; after the last stop there is none (-1).
            activity.updateRouteUi();
            int next = activity.stopAdapter.getSelectedPosition();
            if (next != -1) {
                RouteDetailModel.Stop.Location stop = model.getStops().get(next).getLocation();
                activity.preferences.setRouteId(stop.getRouteId());
                activity.preferences.setRouteLocationId(stop.getRouteLocationId());
                activity.preferences.setNextStopLatitude(String.valueOf(stop.getLatitude()));
                activity.preferences.setNextStopLongitude(String.valueOf(stop.getLongitude()));
                activity.preferences.setStopStatus(stop.getStatus());
                // The new current stop's row shows its own time and distance, not the last leg's.
                activity.updateRouteToNextStop(activity.currentLatLng.latitude, activity.currentLatLng.longitude,
                        stop.getLatitude(), stop.getLongitude());
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        activity.hideProgress();
    }
}
