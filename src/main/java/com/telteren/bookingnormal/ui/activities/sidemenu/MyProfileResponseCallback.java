/*
 * Handles the profile fetch. Every outcome hides the progress indicator. A success parses the JSON
 * body with Gson into LoginRegisterAPIModel, then saves and shows it, while a failure only hides
 * progress and shows no message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class MyProfileResponseCallback implements ResponseCallback {

    final MyProfileActivity activity;

    MyProfileResponseCallback(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.hideProgress();
    }

    @Override
    public void onSuccess(int code , final JSONObject responseJsonObject) {
        activity.hideProgress();
        // The JSON object is written back to text so Gson can map it onto the model class.
        Gson gson = new GsonBuilder().create();
        LoginRegisterAPIModel apiModel = gson.fromJson(responseJsonObject.toString(), LoginRegisterAPIModel.class);
        // showProfile reads what saveProfileToPrefs keeps, so the answer is saved first.
        activity.saveProfileToPrefs(apiModel);
        activity.showProfile(apiModel);
    }

    @Override
    public void onFailure(int code , final String errorMessage) {
        activity.hideProgress();
    }
}
