/*
 * Document list adapter for the add-vehicle document screen. Each row callback first stores the
 * row's document id in the activity's vehicleId, then starts a follow-up: a delete starts the
 * camera permission request and a select opens the date picker.
 */
package com.dalrira.driver.ui.activity;

import app.ui.adapter.DocumentUploadAdapter;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;

import java.util.ArrayList;

class AddVehicleDocumentSelectCallback extends DocumentUploadAdapter {
    final AddVehicleDocumentRegistrationActivity activity;

    /**
     * The list and host go straight to DocumentUploadAdapter; the activity is kept for the row
     * callbacks.
     */
    AddVehicleDocumentSelectCallback(AddVehicleDocumentRegistrationActivity addVehicleDocumentRegistrationActivity, ArrayList arrayList, androidx.appcompat.app.AppCompatActivity host) {
        super(arrayList, host);
        this.activity = addVehicleDocumentRegistrationActivity;
    }

    @Override
    public void onDocumentDeleted(UploadDocumentsAPIModel.Document data) {
        this.activity.vehicleId = data.getId();
        this.activity.requestCameraPermission();
    }

    @Override
    public void onDocumentSelected(UploadDocumentsAPIModel.Document data) {
        this.activity.vehicleId = data.getId();
        this.activity.showDatePicker();
    }
}
