/*
 * Handles the subscription fetch. The progress indicator is hidden on every outcome, a success is
 * parsed with Gson into MySubscriptionAPIModel and shown, and a failure shows the server's error
 * message against the screen's root view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.MySubscriptionAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class MySubscriptionResponseCallback implements ResponseCallback {

    final MySubscriptionActivity activity;

    MySubscriptionResponseCallback(MySubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.hideProgress();
    }

    @Override
    public void onSuccess(int code , final JSONObject responseJsonObject) {
        activity.hideProgress();
        Gson gson = new GsonBuilder().create();
        // Gson maps the re-serialized JSON text onto the model, and fields absent from the
        // response keep their defaults.
        MySubscriptionAPIModel apiModel = gson.fromJson(responseJsonObject.toString(), MySubscriptionAPIModel.class);
        activity.showSubscription(apiModel);
    }

    @Override
    public void onFailure(int code , final String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
