/*
 * Handles the geofence API response by mapping the JSON body with Gson onto GeoFenceAPIModel. The
 * model is stored on the home fragment, posted on the app event bus and drawn on the map. A
 * failure shows the server message against the fragment's root view, and onFinished does nothing.
 */
package app.earnings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.GeoFenceAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

import app.events.EventBus;
import app.events.GeoFenceDataEvent;

class GeoFenceCallback implements ResponseCallback {
    final HomeFragment owner;

    GeoFenceCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        Gson gson = new GsonBuilder().create();
        owner.geoFence = gson.fromJson(jsonObject.toString(), GeoFenceAPIModel.class);
        GeoFenceDataEvent event = new GeoFenceDataEvent(owner.geoFence);
        EventBus.getInstance().post(event);
        owner.drawGeoFences(owner.geoFence);
    }

    @Override
    public void onFailure(int i, String s) {
        owner.messageHelper.showMessage(owner.binding.getRoot(), s);
    }

    @Override
    public void onFinished() {

    }
}
