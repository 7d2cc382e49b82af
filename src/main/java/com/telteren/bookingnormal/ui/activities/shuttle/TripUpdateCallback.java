package com.telteren.bookingnormal.ui.activities.shuttle;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Replaces the trip after a status update and saves the current stop's ids, position, and status
 * to prefs.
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
            activity.preferences.setRideId(model.getTripId());
            // Reads the adapter's current stop index against the new stop list. An index of -1, or
            // one beyond the new list's end, throws here after the trip and trip id have already
            // been saved.
            activity.preferences.setRouteId(model.getStops().get(activity.stopAdapter.getSelectedPosition()).getLocation().getRouteId());
            activity.preferences.setRouteLocationId(model.getStops().get(activity.stopAdapter.getSelectedPosition()).getLocation().getRouteLocationId());
            activity.preferences.setNextStopLatitude(String.valueOf(model.getStops().get(activity.stopAdapter.getSelectedPosition()).getLocation().getLatitude()));
            activity.preferences.setNextStopLongitude(String.valueOf(model.getStops().get(activity.stopAdapter.getSelectedPosition()).getLocation().getLongitude()));
            activity.preferences.setStopStatus(model.getStops().get(activity.stopAdapter.getSelectedPosition()).getLocation().getStatus());
            // The UI refreshes only after prefs are written, so it matches the stored state.
            activity.updateRouteUi();
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        activity.hideProgress();
    }
}
