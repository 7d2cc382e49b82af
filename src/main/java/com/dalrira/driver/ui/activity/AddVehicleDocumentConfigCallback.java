/*
 * Loads the document list for the add-vehicle document screen. On success, Gson parses the reply
 * into documentsModel and its documents go to the adapter. On failure, the server message is
 * toasted and the screen closes.
 */
package com.dalrira.driver.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class AddVehicleDocumentConfigCallback implements ResponseCallback {
    final AddVehicleDocumentRegistrationActivity activity;

    AddVehicleDocumentConfigCallback(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity) {
        this.activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onFailure(int code, String str) {
        Toast.makeText(this.activity, str, Toast.LENGTH_LONG).show();
        this.activity.finish();
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(int code, JSONObject jSONObject) {
        // The parsed model is kept on the activity as well as passed to the adapter on the next
        // line.
        this.activity.documentsModel = TextUtils.isEmpty(jSONObject.toString()) ? null : new GsonBuilder().create().fromJson(jSONObject.toString(), UploadDocumentsAPIModel.class);
        this.activity.adapter.setDocuments(this.activity.documentsModel.getDocuments());
    }
}
