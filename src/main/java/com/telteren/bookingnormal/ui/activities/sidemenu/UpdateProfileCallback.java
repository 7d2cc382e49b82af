/*
 * Handles the profile-update reply for EditProfileActivity. onFinished shows the progress. A
 * success parses the body into LoginRegisterAPIModel, saves it with saveUserSession and shows a
 * confirmation, while a failure shows the server's error text; both outcomes hide the progress.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.StringIds;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class UpdateProfileCallback implements ResponseCallback {

    final EditProfileActivity activity;

    UpdateProfileCallback(EditProfileActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject responseObject) {
        activity.hideProgress();
        // A default Gson maps the whole response onto LoginRegisterAPIModel, and any JSON keys the
        // model does not declare are ignored.
        LoginRegisterAPIModel model = new GsonBuilder().create().fromJson(responseObject.toString(),LoginRegisterAPIModel.class);

        activity.saveUserSession(model);
        activity.messageHelper.showMessage(activity.binding.getRoot(), activity.getString(StringIds.msg_profile_updated));
    }

    @Override
    public void onFailure(int statusCode, String errorString) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorString);
    }
}
