/*
 * Callback that reloads route detail and only refreshes the route UI from it, without redrawing
 * the map path or rebuilding the stop list. A null parse result sets the activity's route field to
 * null and skips the UI update; a failure just hides progress.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RouteDetailRefreshCallback implements ResponseCallback {
    final ShuttleRouteStopsActivity activity;

    RouteDetailRefreshCallback(ShuttleRouteStopsActivity activityArg) {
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
        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        activity.hideProgress();
    }
}
