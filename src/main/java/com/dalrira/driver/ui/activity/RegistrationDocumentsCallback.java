/*
 * Handles a document list reply during registration; every callback hides progress, and a failure
 * shows the server message anchored on btnNext. A parsed reply with a documents list replaces
 * registrationData's documents. An empty list submits registration at once, while a non-empty list
 * fills the adapter and moves the view switcher to its next page.
 */
package com.dalrira.driver.ui.activity;

import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RegistrationDocumentsCallback implements ResponseCallback {
    final RegistrationActivity activity;

    RegistrationDocumentsCallback(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onFailure(int code, String str) {
        this.activity.hideProgress();
        this.activity.messageHelper.showMessage(this.activity.binding.btnNext, str);
    }

    @Override
    public void onFinished() {
        this.activity.hideProgress();
    }

    @Override
    public void onSuccess(int code, JSONObject jSONObject) {
        this.activity.hideProgress();
        Gson gson = new GsonBuilder().create();
        UploadDocumentsAPIModel uploadDocumentsAPIModel = TextUtils.isEmpty(jSONObject.toString()) ? null : gson.fromJson(jSONObject.toString(), UploadDocumentsAPIModel.class);
        // A null model or null documents list leaves everything as it was, with no page change and
        // no submit.
        if (uploadDocumentsAPIModel != null && uploadDocumentsAPIModel.getDocuments() != null) {
            // The list is stored before the size check, so registrationData holds the new list on
            // both paths.
            this.activity.registrationData.setDocuments(uploadDocumentsAPIModel.getDocuments());
            if (uploadDocumentsAPIModel.getDocuments().size() == 0) {
                this.activity.submitRegistration();
                return;
            }
            this.activity.documentAdapter.setDocuments(uploadDocumentsAPIModel.getDocuments());
            // Animations are set before showNext so the page change slides. The true arguments
            // make the new page enter from the left and the old one leave to the right.
            this.activity.binding.viewSwitcher.setInAnimation(AnimationUtils.makeInAnimation(this.activity, true));
            this.activity.binding.viewSwitcher.setOutAnimation(AnimationUtils.makeOutAnimation(this.activity, true));
            this.activity.binding.viewSwitcher.showNext();
        }
    }
}
