/*
 * Callback that ends the active route on success. It stores the parsed route, sets the saved ride,
 * route-location and route ids to "-1", opens the main screen and closes this activity. A failure
 * only hides progress and keeps the user on this screen. The progress indicator is driven through
 * the activity's show and hide methods.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RouteResetCallback implements ResponseCallback {
    final ShuttleRouteStopsActivity activity;

    RouteResetCallback(ShuttleRouteStopsActivity activityArg) {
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
        activity.preferences.setRideId("-1");
        activity.preferences.setRouteLocationId("-1");
        activity.preferences.setRouteId("-1");
        MainActivity.launch(activity);
        activity.finish();
    }

    @Override
    public void onFailure(int requestCode, String response) {
        activity.hideProgress();
    }
}
