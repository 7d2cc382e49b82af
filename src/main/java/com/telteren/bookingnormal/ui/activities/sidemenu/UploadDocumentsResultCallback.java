/*
 * Handles a document upload from UploadDocumentsActivity. onFinished shows progress. Success hides
 * it, shows a fixed success message and finishes the activity. Failure only hides progress,
 * leaving the screen open with no message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class UploadDocumentsResultCallback implements ResponseCallback {
    final UploadDocumentsActivity activity;

    UploadDocumentsResultCallback(UploadDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        activity.messageHelper.showMessage("Document uploaded successfully");
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.hideProgress();
    }
}
