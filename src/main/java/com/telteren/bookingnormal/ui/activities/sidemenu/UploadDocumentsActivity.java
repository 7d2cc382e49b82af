/*
 * Loads the documents the company asks for and shows them through DocumentClickAdapter, which also
 * keeps each document's pending edits: a new file and an expiry date. Before a date dialog or
 * picker opens, the adapter sets documentType. The date, photo and file results all look up the
 * document they update by that id, so documentType must stay unchanged until its result arrives.
 * Photos come back through EasyImage and are compressed before they are attached; PDF paths come
 * back through onActivityResult. Submit gathers only the documents with a new file, checks their
 * size and expiry, and sends everything in one request.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.easyphotopicker.EasyImage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.StyleIds;
import app.databinding.ButtonRecyclerBindingBase;
import app.resources.BaseActivity;
import id.zelory.compressor.Compressor;

/**
 * The driver's own documents, reached from the settings: lists the documents the company asks
 * for (driver/documentlist), lets the driver attach a new photo or PDF to any of them and set its
 * expiry date, and sends the attached ones to the server (driver/uploaddocuments, a multipart
 * request with one "document" + id file each and their expiry dates).
 */
public class UploadDocumentsActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /** Request code of the file picker (PDF documents), as on the registration screens. */
    private static final int PICK_DOCUMENT_REQUEST = 234;

    ButtonRecyclerBindingBase binding;

    /** The documents as loaded, set by UploadDocumentsCallback. */
    UploadDocumentsAPIModel documentsModel;

    DocumentClickAdapter documentsAdapter;

    /** Id of the document the picked date or file belongs to, set by DocumentClickAdapter. */
    String documentType;

    public static void start(Activity from) {
        from.startActivity(new Intent(from, UploadDocumentsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_upload_docs);

        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.upload_documents);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new UploadDocumentsBackClickListener(this));

        documentsAdapter = new DocumentClickAdapter(this, new ArrayList<>(), this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(documentsAdapter);

        binding.btnDone.setText(StringIds.submit);
        binding.btnDone.setOnClickListener(this);

        loadDocuments();
    }

    private void loadDocuments() {
        // The device id, device type "A" and the stored company id (empty if none is stored) go
        // with the request; UploadDocumentsCallback stores the answer in documentsModel.
        ApiRequest request = new ApiRequest(this, "driver/documentlist");
        request.setCallback(new UploadDocumentsCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        params.put("company_id", preferences.getString("company_id", ""));
        request.execute(params);
    }

    /** Asks for the expiry date of the document in documentType; only today or later. */
    final void showDatePicker() {
        // The dialog opens on today, and the same calendar sets the minimum, so earlier days can't
        // be picked while today can.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, StyleIds.datepicker, this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set keeps the current time of day, so the expiry is that time on the chosen
        // day; DatePicker and Calendar both count months from 0, so month passes through
        // unchanged. Integer division drops the remainder, e.g. 90,500 ms becomes 90 s.
        calendar.set(year, month, dayOfMonth);
        // Expiry dates are kept in seconds, as the server sends them.
        documentsAdapter.updateExpiryDate(documentType, calendar.getTimeInMillis() / 1000);
    }

    /** The camera and storage are needed before a photo or file can be picked. */
    final void requestPermissions() {
        // Both permissions are asked for in one request, and the combined result goes to
        // UploadPermissionsListener.
        Dexter.withActivity(this)
                .withPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new UploadPermissionsListener(this))
                .check();
    }

    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringIds.go_permission_settings);
        builder.setPositiveButton(StringIds.str_go_settings, new UploadDocumentsDialogListener(this));
        builder.setNegativeButton(StringIds.str_cancel, new UploadDialogDismissListener(this));
        builder.show();
    }

    /** Camera, gallery or a PDF file; UploadImageSourceListener starts the chosen picker. */
    final void showImageSourceDialog() {
        // UploadImageSourceListener receives the index of the tapped item, so this order (camera,
        // gallery, PDF) and that listener must change together.
        CharSequence[] sources = new CharSequence[]{getString(StringIds.check_in_detail_option_camera),
                getString(StringIds.check_in_detail_option_gallery), getString(StringIds.pdf)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringIds.check_option));
        builder.setItems(sources, new UploadImageSourceListener(this));
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file picker's request code is handled here; every other result, including those
        // of the photo pickers, goes to EasyImage.
        if (requestCode == PICK_DOCUMENT_REQUEST) {
            // The file picker hands back paths; the first one that exists is attached.
            if (resultCode == RESULT_OK && data != null && data.getStringArrayListExtra("SELECTED_DOCS") != null) {
                List<String> selected = data.getStringArrayListExtra("SELECTED_DOCS");
                // Only the first path is tried, and an empty list or a missing file leaves the
                // document unchanged; files picked here are passed with false, while compressed
                // photos pass true.
                if (!selected.isEmpty() && new File(selected.get(0)).exists()) {
                    documentsAdapter.updateDocumentFile(documentType, new File(selected.get(0)), false);
                }
            }
        } else {
            EasyImage.handleActivityResult(requestCode, resultCode, data, this, new UploadPhotoPickerCallback(this));
        }
    }

    /** Compresses the picked photo and attaches it to the document in documentType. */
    final void compressAndUpload(List<File> files) {
        // A null or empty pick attaches nothing and leaves documentType as it was.
        if (files == null || files.isEmpty()) {
            return;
        }
        try {
            // Only the first picked photo is used, and the compressed copy is attached in place of
            // the picked file.
            File compressed = new Compressor(this).compressToFile(files.get(0));
            documentsAdapter.updateDocumentFile(documentType, compressed, true);
        } catch (IOException e) {
            // A photo that cannot be read is dropped; the document keeps its old file.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnDone) {
            submitDocuments();
        }
    }

    /**
     * Sends every document that has a new file. A file over 5 MB, or one whose document needs an
     * expiry date and has none, stops the sending with a message.
     */
    private void submitDocuments() {
        HashMap<String, File> files = new HashMap<>();
        JSONArray expiryDates = new JSONArray();
        try {
            // Documents are checked in the adapter's order, and the first one that fails a check
            // ends submit before any request is made, so a partial set is never sent.
            for (UploadDocumentsAPIModel.Document document : documentsAdapter.getDocuments()) {
                if (document.getFileDocument() == null) {
                    continue;
                }
                // The size check runs before the expiry check; a size reported as exactly 5
                // passes, and anything above stops the submit.
                if (AppUtils.getFileSizeMb(document.getFileDocument()) > 5) {
                    messageHelper.showMessage(binding.btnDone, getString(StringIds.document_validation));
                    return;
                }
                // Boolean.TRUE.equals treats a null flag like false, so such a document is sent
                // without an expiry entry.
                if (Boolean.TRUE.equals(document.getIs_has_expiry())) {
                    if (document.getExpiryDate() == null) {
                        messageHelper.showMessage(binding.btnDone, getString(StringIds.val_expiry_date)
                                + getString(StringIds.space) + document.getTitle());
                        return;
                    }
                    JSONObject json = new JSONObject();
                    json.put("id", document.getId());
                    json.put("expiry_date", document.getExpiryDate());
                    expiryDates.put(json);
                }
                // The part name is "document" plus the id, e.g. id 7 gives "document7"; if two
                // documents shared an id, only the later file would be kept.
                files.put("document" + document.getId(), document.getFileDocument());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when no document has a new file, so nothing is sent and the driver is asked to
        // pick one.
        if (files.isEmpty()) {
            messageHelper.showMessage(binding.btnDone, getString(StringIds.select_doc_text));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The dates field is left out entirely when none of the documents being sent needs an
        // expiry.
        if (expiryDates.length() > 0) {
            params.put("document_expiry_dates", expiryDates.toString());
        }
        ApiRequest request = new ApiRequest(this, "driver/uploaddocuments");
        request.setCallback(new UploadDocumentsResultCallback(this));
        // The files go as multipart parts next to params, and the answer is handled by
        // UploadDocumentsResultCallback.
        request.execute(params, files);
    }
}
