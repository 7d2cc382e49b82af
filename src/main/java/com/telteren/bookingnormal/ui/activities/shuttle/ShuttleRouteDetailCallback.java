/*
 * Turns a route-detail response into the shuttle detail screen's state. onSuccess parses the JSON
 * with Gson, stores it as the activity's routeDetail and shows its trip. When the trip has two or
 * more stops, it asks for a drawn route and a distance between the first and last stop. When there
 * is at least one stop, it picks the pending stop, fetches an ETA from the current location to it,
 * refills the stop list and scrolls to the pick.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.google.android.gms.maps.model.LatLng;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class ShuttleRouteDetailCallback implements ResponseCallback {
    final ShuttleUpcomingDetailActivity activity;

    ShuttleRouteDetailCallback(ShuttleUpcomingDetailActivity a) {
        activity = a;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject obj) {
        activity.hideProgress();
        // Fields absent from the JSON stay null in the model, which is why the trip and stops are
        // checked before use below.
        RouteDetailModel rd = new com.google.gson.Gson().fromJson(obj.toString(), RouteDetailModel.class);
        if (rd != null) {
            activity.routeDetail = rd;
            activity.showTrip(rd.getTrip());

            if (rd.getTrip() != null && rd.getTrip().getStops() != null) {
                int c = rd.getTrip().getStops().size();
                // Routing needs two ends: with a single stop nothing is drawn and no distance is
                // fetched.
                if (c >= 2) {
                    LatLng s = new LatLng(
                            rd.getTrip().getStops().get(0).getLocation().getLatitude(),
                            rd.getTrip().getStops().get(0).getLocation().getLongitude());

                    // --c runs in the first argument, so both coordinates read the same last stop:
                    // with 4 stops c becomes 3 and index 3 is used twice.
                    LatLng d = new LatLng(
                            rd.getTrip().getStops().get(--c).getLocation().getLatitude(),
                            rd.getTrip().getStops().get(c).getLocation().getLongitude());

                    activity.requestRoute(s, d, activity.buildWaypoints(rd));
                    activity.fetchTripDistance(
                            s.latitude,
                            s.longitude,
                            d.latitude,
                            d.longitude);
                }
            }

            if (rd.getTrip() != null && rd.getTrip().getStops() != null && !rd.getTrip().getStops().isEmpty()) {
                activity.stopsAdapter.setSelectedIndex(activity.findPendingStopIndex(rd));
                // A selected index of -1 means no stop was picked, and then no ETA is requested.
                if (activity.stopsAdapter.getSelectedIndex() != -1) {
                    RouteDetailModel.Stop.Location l =
                            rd.getTrip().getStops().get(activity.stopsAdapter.getSelectedIndex()).getLocation();
                    LatLng s = new LatLng(l.getLatitude(), l.getLongitude());
                    // The ETA runs from the current location to the selected stop, onto its row.
                    activity.fetchStopEta(
                            activity.stopsAdapter.getSelectedIndex(),
                            activity.currentLocation.latitude,
                            activity.currentLocation.longitude,
                            s.latitude,
                            s.longitude);
                }
                // Clearing before adding makes a repeated response replace the earlier stops
                // rather than append to them.
                activity.stopsAdapter.clearStops();
                activity.stopsAdapter.addStops(rd.getTrip().getStops());
                // Brings the selected stop's row into view.
                activity.binding.cabTypesView.scrollToPosition(activity.stopsAdapter.getSelectedIndex());
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only hides progress; the screen keeps whatever it showed before.
        activity.hideProgress();
    }
}
