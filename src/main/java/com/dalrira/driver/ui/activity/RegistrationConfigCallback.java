/*
 * Applies the registration config reply to RegistrationActivity. It stores the referral flag in
 * preferences and shows the referral field when the saved value is Y. It reads
 * default_subscription into isPermissionRequested, which switches button labels to register. The
 * whole reply is parsed into registrationData; when that is non-null, it drives the operational
 * area field and its primary preselection, the operator selector and the document list, and then
 * extra field hints are applied.
 */
package com.dalrira.driver.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dalrira.driver.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.network.callback.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

class RegistrationConfigCallback implements ResponseCallback {
    final RegistrationActivity activity;

    RegistrationConfigCallback(RegistrationActivity registrationActivity) {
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
        if (jSONObject.has("is_referral_enabled")) {
            // Only a present key overwrites the stored flag.
            this.activity.preferences.putString("is_refer_a_friend_enable", jSONObject.optString("is_referral_enabled"));
        }
        // The check reads preferences, not the reply, so a flag saved earlier still shows the
        // field when this reply omits the key; the default is N.
        if ("Y".equalsIgnoreCase(this.activity.preferences.getString("is_refer_a_friend_enable", "N"))) {
            this.activity.binding.tilReferCode.setVisibility(View.VISIBLE);
        }
        if (jSONObject.has("default_subscription")) {
            // A missing key leaves isPermissionRequested at its earlier value.
            this.activity.isPermissionRequested = "Y".equalsIgnoreCase(jSONObject.optString("default_subscription"));
        }
        if (this.activity.isPermissionRequested) {
            this.activity.binding.btnNext.setText(R.string.register);
        }
        this.activity.registrationData = TextUtils.isEmpty(jSONObject.toString()) ? null : gson.fromJson(jSONObject.toString(), UploadDocumentsAPIModel.class);
        if (this.activity.registrationData != null) {
            // The area field appears only when the server enables it and the list has at least one
            // entry.
            if (jSONObject.has("operational_area") && "Y".equalsIgnoreCase(jSONObject.optString("operational_area")) && this.activity.registrationData.getOperationalAreaList() != null && !this.activity.registrationData.getOperationalAreaList().isEmpty()) {
                this.activity.hasOperationalAreas = true;
                this.activity.binding.tilOperationalArea.setVisibility(View.VISIBLE);
                List operationalAreaList = this.activity.registrationData.getOperationalAreaList();
                int index = 0;
                // Preselect the primary operational area
                while (true) {
                    // The first area whose isPrimary is Y wins. If none matches, the loop ends
                    // with operationalAreaIndex and the field text unchanged.
                    if (index >= operationalAreaList.size()) {
                        break;
                    } else if (!"Y".equalsIgnoreCase(((UploadDocumentsAPIModel.OperationalArea) operationalAreaList.get(index)).getIsPrimary())) {
                        index++;
                    } else {
                        this.activity.operationalAreaIndex = index;
                        this.activity.binding.etOperationalArea.setText(((UploadDocumentsAPIModel.OperationalArea) operationalAreaList.get(index)).getCompanyName());
                        break;
                    }
                }
            }
            if (jSONObject.has("operator_enabled") && "Y".equalsIgnoreCase(jSONObject.optString("operator_enabled"))) {
                // The flag is set even when the operator list is empty; the operational area
                // listener reads it to reset the operator when the area changes.
                this.activity.isLocationRequested = true;
                if (this.activity.registrationData.getOperatorList() != null && !this.activity.registrationData.getOperatorList().isEmpty()) {
                    this.activity.binding.flSelectOperator.setVisibility(View.VISIBLE);
                }
            }
            // With no documents the adapter is left as it is, and only the btnRegister label can
            // change.
            if (this.activity.registrationData.getDocuments().isEmpty()) {
                if (this.activity.isPermissionRequested) {
                    this.activity.binding.btnRegister.setText(R.string.register);
                }
            } else {
                this.activity.documentAdapter.setDocuments(this.activity.registrationData.getDocuments());
            }
            this.activity.applyExtraFieldHints();
        }
    }
}
