/*
 * Loads the document list for UploadDocumentsActivity. onFinished shows progress. Success stores
 * the parsed UploadDocumentsAPIModel on the activity and pushes its documents into the documents
 * adapter. Failure only hides progress, with no message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;

import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class UploadDocumentsCallback implements ResponseCallback {
    final UploadDocumentsActivity activity;

    UploadDocumentsCallback(UploadDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
        activity.documentsModel = TextUtils.isEmpty(jsonObject.toString()) ? null :
                gson.fromJson(jsonObject.toString(), UploadDocumentsAPIModel.class);
        // If Gson yields null, the adapter keeps the documents it already had. The stored model is
        // null in that case.
        if (activity.documentsModel != null) {
            activity.documentsAdapter.setDocuments(activity.documentsModel.getDocuments());
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.hideProgress();
    }
}
