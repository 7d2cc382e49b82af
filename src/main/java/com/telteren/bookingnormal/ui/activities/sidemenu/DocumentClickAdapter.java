/*
 * Adapter subclass that connects document list taps to UploadDocumentsActivity. Selecting or
 * deleting a document records its id in the activity's documentType and then starts the follow-up
 * step: the date picker for a selection, the permission request for a deletion.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.appcompat.app.AppCompatActivity;

import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;

import java.util.ArrayList;

import app.ui.adapter.DocumentUploadAdapter;

class DocumentClickAdapter extends DocumentUploadAdapter {

    final UploadDocumentsActivity activity;

    DocumentClickAdapter(final UploadDocumentsActivity activity, final ArrayList<UploadDocumentsAPIModel.Document>
            items, final AppCompatActivity hostActivity) {
        super(items, hostActivity);
        this.activity = activity;
    }

    @Override
    public void onDocumentSelected(final UploadDocumentsAPIModel.Document document) {
        // documentType must be set before showDatePicker, because the picked date is tied to
        // whatever documentType holds at that time.
        activity.documentType = document.getId();
        activity.showDatePicker();
    }

    @Override
    public void onDocumentDeleted(final UploadDocumentsAPIModel.Document document) {
        // The id is recorded before requestPermissions, so the step that runs after the permission
        // result knows which document it concerns.
        activity.documentType = document.getId();
        activity.requestPermissions();
    }

}
