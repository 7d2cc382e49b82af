/*
 * Handles the document-upload response for the add-vehicle screen. onFinished shows the progress
 * indicator and both outcomes hide it. On success the JSON is parsed with Gson into the activity's
 * uploadDocuments, its document list is copied to activity.documents, and setupYearField runs
 * afterwards. Failure only hides progress.
 */
package com.dalrira.driver.ui.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class AddVehicleUploadResponseListener implements ResponseCallback {

    final AddVehicleActivity activity;

    AddVehicleUploadResponseListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject jsonObject) {
        activity.hideProgress();
        Gson gson = new GsonBuilder()
                .create();
        // A JSONObject always prints as at least "{}", so for a non-null object the empty check is
        // false and Gson parses the body.
        activity.uploadDocuments = TextUtils.isEmpty(jsonObject.toString()) ?
                null : gson.fromJson(jsonObject.toString(), UploadDocumentsAPIModel.class);
        // When parsing gives null, activity.documents keeps whatever value it held before.
        if (activity.uploadDocuments != null) {
            activity.documents = activity.uploadDocuments.getDocuments();
        }
        // Runs on every success, whether or not documents were parsed.
        activity.setupYearField();
    }

    @Override
    public void onFailure(int code, String message) {
        activity.hideProgress();
    }
}
