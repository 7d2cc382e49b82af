/*
 * Callback for loading route detail on the stops screen. On success it parses the body into the
 * activity's route model and refreshes the route UI. It then draws the path from the first to the
 * last stop, with the stops between them as waypoints, and picks the current stop. Next it
 * requests the leg from the device position to that stop and refills the stop list. A failure only
 * hides the progress indicator.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RouteDetailLoadCallback implements ResponseCallback {
    final ShuttleRouteStopsActivity activity;

    RouteDetailLoadCallback(ShuttleRouteStopsActivity activityArg) {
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
        activity.routeDetail = (new Gson()).fromJson(response.toString(), RouteDetailModel.class);
        if (activity.routeDetail != null) {
            activity.updateRouteUi();
            // A route with no trip has no stops to draw.
            if (activity.routeDetail.getTrip() != null && activity.routeDetail.getTrip().getStops() != null) {
                int count = activity.routeDetail.getTrip().getStops().size();
                // A path needs two distinct ends; with a count of 1, both ends would be the same
                // stop, so nothing is drawn.
                if (count >= 2) {
                    LatLng pickup = new LatLng(activity.routeDetail.getTrip().getStops().get(0).getLocation().getLatitude(),
                            activity.routeDetail.getTrip().getStops().get(0).getLocation().getLongitude());
                    LatLng dropoff = new LatLng(activity.routeDetail.getTrip().getStops().get(count - 1).getLocation().getLatitude(),
                            activity.routeDetail.getTrip().getStops().get(count - 1).getLocation().getLongitude());
                    activity.drawRoute(pickup, dropoff, activity.buildWaypoints(activity.routeDetail));
                }
            }
            if (activity.routeDetail.getTrip() != null && activity.routeDetail.getTrip().getStops() != null) {
                if (!activity.routeDetail.getTrip().getStops().isEmpty()) {
                    // The selected position comes from the activity's current-stop search; -1
                    // means no stop matched, and then no leg request is made.
                    activity.stopAdapter.setSelectedPosition(activity.findCurrentStopIndex());
                    if (activity.stopAdapter.getSelectedPosition() != -1) {
                        RouteDetailModel.Stop.Location currentLocation = activity.routeDetail.getTrip().getStops().get(activity.stopAdapter.getSelectedPosition()).getLocation();
                        LatLng nextDest = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                        // Reads currentLatLng directly, so the device position must be set before
                        // this response arrives.
                        activity.updateRouteToNextStop(activity.currentLatLng.latitude, activity.currentLatLng.longitude, nextDest.latitude, nextDest.longitude);
                    }
                    // The list is refilled even when no current stop was found.
                    activity.stopAdapter.clear();
                    activity.stopAdapter.addStops(activity.routeDetail.getTrip().getStops());
                }
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        activity.hideProgress();
    }

}
