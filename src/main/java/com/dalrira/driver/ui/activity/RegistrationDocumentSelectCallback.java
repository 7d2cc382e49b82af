/*
 * Document list adapter for the registration screen. Each row callback first stores the document
 * id in imageTarget, then starts a follow-up: a delete starts the camera permission request and a
 * select opens the date picker.
 */
package com.dalrira.driver.ui.activity;

import app.ui.adapter.DocumentUploadAdapter;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;

import java.util.ArrayList;

class RegistrationDocumentSelectCallback extends DocumentUploadAdapter {
    final RegistrationActivity activity;

    RegistrationDocumentSelectCallback(RegistrationActivity registrationActivity, ArrayList arrayList, androidx.appcompat.app.AppCompatActivity host) {
        super(arrayList, host);
        this.activity = registrationActivity;
    }

    @Override
    public void onDocumentDeleted(UploadDocumentsAPIModel.Document data) {
        this.activity.imageTarget = data.getId();
        this.activity.requestCameraPermission();
    }

    @Override
    public void onDocumentSelected(UploadDocumentsAPIModel.Document data) {
        this.activity.imageTarget = data.getId();
        this.activity.showDatePicker();
    }
}
