/*
 * Handles the operator list reply, and every callback hides progress. A parsed, non-null list
 * replaces registrationData's operators. A non-empty list shows the operator selector, while an
 * empty one unchecks sbOperator and hides the selector. A null parse or a missing list leaves the
 * screen unchanged.
 */
package com.dalrira.driver.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class RegistrationOperatorsCallback implements ResponseCallback {
    final RegistrationActivity activity;

    RegistrationOperatorsCallback(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onFailure(int code, String str) {
        this.activity.hideProgress();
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
        if (uploadDocumentsAPIModel != null && uploadDocumentsAPIModel.getOperatorList() != null) {
            // The list is stored even when empty, so registrationData never keeps an earlier
            // operator list.
            this.activity.registrationData.setOperatorList(uploadDocumentsAPIModel.getOperatorList());
            if (uploadDocumentsAPIModel.getOperatorList() != null && !uploadDocumentsAPIModel.getOperatorList().isEmpty()) {
                this.activity.binding.flSelectOperator.setVisibility(View.VISIBLE);
                return;
            }
            // The switch is unchecked together with hiding the selector, so it is not left on with
            // no operators to pick.
            this.activity.binding.sbOperator.setChecked(false);
            this.activity.binding.flSelectOperator.setVisibility(View.GONE);
        }
    }
}
