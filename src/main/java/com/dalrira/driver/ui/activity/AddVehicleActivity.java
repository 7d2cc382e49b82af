/*
 * Screen where a driver enters a new vehicle. It starts two API requests: one for the vehicle
 * types, brands and models to choose from, one for the company's extra fields. It lets the user
 * pick options in single-choice dialogs and take or choose a photo, then checks the form in a
 * fixed order. Once everything passes, it forwards the collected parameters, the compressed image
 * and the document list to the document registration screen. Results come back through
 * package-visible fields and methods such as vehicleMaster, uploadDocuments, populateOptionArrays,
 * populateModels and setupYearField. These are reachable by the listener objects created here,
 * each of which receives this activity.
 */
package com.dalrira.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.resources.BaseActivity;

import com.dalrira.driver.R;
import com.dalrira.driver.databinding.AddVehicleBindingBase;
import com.dalrira.driver.ui.models.VehicleMasterAPIModel;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.ErrorClearingWatcher;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.easyphotopicker.EasyImage;

import id.zelory.compressor.Compressor;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddVehicleActivity extends BaseActivity implements View.OnClickListener {

    private ArrayList<File> photoFiles = new ArrayList<>();
    AddVehicleBindingBase binding;
    UploadDocumentsAPIModel uploadDocuments;
    private UploadDocumentsAPIModel.ExtraField yearField;
    ArrayList<UploadDocumentsAPIModel.Document> documents;
    private String driverId;
    private String operatorId;
    private String companyId;
    VehicleMasterAPIModel vehicleMaster;
    /**
     * Each titles array is parallel by index to its list in vehicleMaster or to models, so a
     * checked dialog position maps back to the same list element.
     */
    String[] vehicleTypeTitles, brandTitles, modelTitles;
    /**
     * Indexes default to 0, so the first entry is preselected the first time a dialog opens.
     */
    int vehicleTypeIndex, brandIndex, modelIndex;
    /**
     * An empty string means nothing has been chosen yet; validateAndSubmit tests these with
     * TextUtils.isEmpty.
     */
    String vehicleTypeId = "", noOfSeats = "", brandId = "", modelId = "";
    ArrayList<VehicleMasterAPIModel.Model> models = new ArrayList<>();
    /**
     * Compressed copy of the picked photo; it stays null until onImagePicked succeeds, and
     * validation refuses to submit while it is null.
     */
    private File imageFile;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which attaches listeners to its views;
        // initViews must run before fetchVehicleMaster, because it reads companyId from the intent
        // bundle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_vehicle);
        initViews();
        setupToolbar();
        fetchVehicleMaster();
        fetchVehicleDocuments();


    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void initViews() {
        documents = new ArrayList<>();
        driverId = getIntent().getStringExtra("driverID");
        // The bundle is only present when the screen was opened with startWithBundle; companyId is
        // read from its "operationalAreaId" key.
        final Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            operatorId = bundle.getString("operatorId");
            companyId = bundle.getString("operationalAreaId");
        }


        // Each text field is paired with the TextInputLayout that validateAndSubmit sets errors
        // on.
        binding.etManufacturer.addTextChangedListener(new ErrorClearingWatcher(binding.etManufacturer, binding.tilManufacturer));
        binding.etNumberPlate.addTextChangedListener(new ErrorClearingWatcher(binding.etNumberPlate, binding.tilNumberPlate));
        binding.etColor.addTextChangedListener(new ErrorClearingWatcher(binding.etColor, binding.tilColor));
        binding.etExtraFieldYear.addTextChangedListener(new ErrorClearingWatcher(binding.etExtraFieldYear, binding.tilExtraFieldYear));
        binding.etServiceType.setOnClickListener(this);
        binding.etBrand.setOnClickListener(this);
        binding.etModel.setOnClickListener(this);
        binding.ivVehicleImage.setOnClickListener(this);
        binding.btnAddVehicle.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(getString(R.string.add_vehicle));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Enable the Up button
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.toolbar.setNavigationOnClickListener(new AddVehicleBackClickListener(this));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the photo files list
        outState.putSerializable("easy_image_photos_list", photoFiles);
    }

    private void fetchVehicleMaster() {
        final ApiRequest fetchVehicleMaster = new ApiRequest(this, "driver/vehiclemaster");
        fetchVehicleMaster.setCallback(new AddVehicleMasterCallback(this));
        final HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(companyId)) {
            params.put("company_id", companyId);
        }
        // The third argument is true only when no company_id was added, which happens when the
        // screen was started without a bundle.
        fetchVehicleMaster.execute(params, null, !params.containsKey("company_id"));

    }

    /**
     * Rebuilds the dialog titles from vehicleMaster. A list that is null leaves its array
     * untouched, which is null at first, and the matching show dialog method then returns
     * silently.
     */
    final void populateOptionArrays() {
        if (vehicleMaster == null) return;
        if (vehicleMaster.getVehicleType() != null) {
            vehicleTypeTitles = new String[vehicleMaster.getVehicleType().size()];
            for (int i = 0; i < vehicleMaster.getVehicleType().size(); i++) {
                vehicleTypeTitles[i] = vehicleMaster.getVehicleType().get(i).getTitle();
            }
        }
        if (vehicleMaster.getBrand() != null) {
            brandTitles = new String[vehicleMaster.getBrand().size()];
            for (int i = 0; i < vehicleMaster.getBrand().size(); i++) {
                brandTitles[i] = vehicleMaster.getBrand().get(i).getTitle();
            }
        }
    }

    private void showServiceTypeDialog() {
        // Returns without any message when the titles have not been loaded.
        if (vehicleTypeTitles == null || vehicleTypeTitles.length == 0) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_service_type);
        // With a null item listener, tapping a row only moves the check; the choice is acted on by
        // the positive-button listener.
        builder.setSingleChoiceItems(vehicleTypeTitles, vehicleTypeIndex, null);
        builder.setPositiveButton(R.string.str_Ok, new AddVehicleTypeSelectListener(this));
        builder.show();
    }

    private void showBrandDialog() {
        if (brandTitles == null || brandTitles.length == 0) return;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_brand);
        builder.setSingleChoiceItems(brandTitles, brandIndex, null);
        builder.setPositiveButton(R.string.str_Ok, new AddVehicleBrandSelectListener(this));
        builder.show();
    }

    private void showModelDialog() {
        // A null array means populateModels has not run for a brand yet. An empty array means the
        // chosen brand has no models, so the two cases get different messages.
        if (modelTitles == null) {
            messageHelper.showMessage(binding.etModel, getString(R.string.please_select_brand));
            return;
        }
        if (modelTitles.length == 0) {
            messageHelper.showMessage(binding.etModel, getString(R.string.no_models));
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_model);
        builder.setSingleChoiceItems(modelTitles, modelIndex, null);
        builder.setPositiveButton(R.string.str_Ok, new AddVehicleModelSelectListener(this));
        builder.show();
    }

    /**
     * Keeps the models whose brand id matches brandId, ignoring case, and rebuilds modelTitles in
     * the same order. For example, brand "b1" with model brand ids [b1, B2, B1] keeps the first
     * and third, giving two titles. brandId must not be null.
     */
    final void populateModels(final String brandId) {
        if (vehicleMaster == null) return;
        // Cleared on every call so that switching brands does not pile models from several brands
        // together.
        models.clear();
        if (vehicleMaster.getModel() != null) {
            for (int i = 0; i < vehicleMaster.getModel().size(); i++) {
                if (brandId.equalsIgnoreCase(vehicleMaster.getModel().get(i).getBrandId())) {
                    models.add(vehicleMaster.getModel().get(i));
                }
            }
        }
        // Runs even when vehicleMaster has no model list, producing an empty array and so the
        // no-models message.
        modelTitles = new String[models.size()];
        for (int i = 0; i < models.size(); i++) {
            modelTitles[i] = models.get(i).getTitle();
        }

    }

    /**
     * Nothing is sent to the server here. The request map and image are passed to the next screen,
     * with operator_id and company_id added only when they are non-empty.
     */
    private void submitVehicle() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", driverId);
        params.put("vehicle_type_id", vehicleTypeId);
        params.put("no_of_seat", noOfSeats);
        params.put("brand_id", brandId);
        params.put("model_id", modelId);
        params.put("manufacturer", binding.etManufacturer.getText().toString().trim());
        params.put("number_plate", binding.etNumberPlate.getText().toString().trim());
        params.put("color", binding.etColor.getText().toString().trim());
        params.put("extra_fields", buildExtraFieldsJson());
        if (!TextUtils.isEmpty(operatorId)) {
            params.put("operator_id", operatorId);
        }

        if (!TextUtils.isEmpty(companyId)) {
            params.put("company_id", companyId);
        }
        final HashMap<String, File> fileParams = new HashMap<>();
        // imageFile is non-null here because validateAndSubmit only calls this once a photo was
        // picked.
        fileParams.put("image", imageFile);

        AddVehicleDocumentRegistrationActivity.start(this, params, fileParams, documents);
    }

    @Override
    public void onClick(final View v) {
        // Clicks from views not listed here fall through and are ignored.
        switch (v.getId()) {
            case R.id.etServiceType:
                showServiceTypeDialog();
                break;
            case R.id.etBrand:
                showBrandDialog();
                break;
            case R.id.btnAddVehicle:
                validateAndSubmit();
                break;
            case R.id.etModel:
                showModelDialog();
                break;
            case R.id.ivVehicleImage:
                requestCameraPermissions();
                break;
        }
    }

    private void requestCameraPermissions() {
        // Both permissions are asked for in one request; the listener gets this activity, which
        // exposes showImagePickerOptions and showPermissionSettingsDialog.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new AddVehiclePermissionListener(AddVehicleActivity.this)).check();
    }

    /**
     * Checks run in order and stop at the first failure, so one tap shows one error. With type and
     * brand chosen but no model and an empty manufacturer, only the select-model message appears.
     * A true result from validateYearField means failure and ends the chain.
     */
    private void validateAndSubmit() {
        if (TextUtils.isEmpty(vehicleTypeId)) {
            // Messages for missing selections are all anchored on the model field.
            messageHelper.showMessage(binding.etModel, getString(R.string.please_select_vehicle));
        } else if (TextUtils.isEmpty(brandId)) {
            messageHelper.showMessage(binding.etModel, getString(R.string.please_select_brand));
        } else if (TextUtils.isEmpty(modelId)) {
            messageHelper.showMessage(binding.etModel, getString(R.string.please_select_model));
        } else if (TextUtils.isEmpty(binding.etManufacturer.getText().toString().trim())) {
            binding.tilManufacturer.setError(getString(R.string.val_manufacturer));
            binding.etManufacturer.requestFocus();
        } else if (validateYearField()) {
            // the year field already shows its error
        } else if (TextUtils.isEmpty(binding.etNumberPlate.getText().toString().trim())) {
            binding.tilNumberPlate.setError(getString(R.string.val_number_plate));
            binding.etNumberPlate.requestFocus();
        } else if (TextUtils.isEmpty(binding.etColor.getText().toString().trim())) {
            binding.tilColor.setError(getString(R.string.val_color));
            binding.etColor.requestFocus();
        } else if (imageFile == null) {
            messageHelper.showMessage(binding.btnAddVehicle, getString(R.string.select_vehicle_image));
        } else {
            submitVehicle();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish at once; the user must confirm in this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicleActivity.this);
        builder.setMessage(R.string.vehicle_registration_first_back_press);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new AddVehicleDismissFinishListener(AddVehicleActivity.this));
        builder.setNegativeButton(R.string.cancel, new AddVehicleDialogCloseListener(AddVehicleActivity.this));
        builder.create().show();
    }

    public void showPermissionSettingsDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage(R.string.go_permission_settings);
        b.setPositiveButton(R.string.str_go_settings, new AddVehicleRetryClickListener(AddVehicleActivity.this));
        b.setNegativeButton(R.string.str_cancel, new AddVehicleDismissListener(AddVehicleActivity.this));
        b.show();
    }

    public void showImagePickerOptions() {
        // Camera is item 0 and gallery item 1; the click listener receives that position.
        CharSequence[] options = new CharSequence[]{getString(R.string.check_in_detail_option_camera), getString(R.string.check_in_detail_option_gallery)};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.check_option));
        builder.setItems(options, new AddVehiclePhotoChoiceListener(AddVehicleActivity.this));
        builder.show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 393 is the only one read here, and its "itemList" extra is taken only on
        // RESULT_OK; every other code is handed to EasyImage with a callback bound to this
        // activity.
        if (requestCode == 393) {
            if (resultCode == RESULT_OK) {
                // Replaces the whole documents list; it is what submitVehicle later passes on.
                documents = (ArrayList<UploadDocumentsAPIModel.Document>) data.getSerializableExtra("itemList");
            }
        } else {
            EasyImage.handleActivityResult(requestCode, resultCode, data, this, new AddVehiclePhotoPickerCallback(this));
        }

    }

    /**
     * Only the first picked file is used, so the list must not be empty. If compression throws,
     * imageFile and the preview keep their previous state.
     */
    final void onImagePicked(final List<File> imageFiles) {
        Logger.debug("Path : " + imageFiles.get(0).getAbsolutePath());
        final File originalFile = imageFiles.get(0);
        try {
            // Compress the picked image before showing it
            imageFile = new Compressor(this).compressToFile(originalFile);
            ImageLoader.loadImage(Glide.with(this), imageFile, binding.ivVehicleImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void fetchVehicleDocuments() {
        final ApiRequest uploadInfo = new ApiRequest(this, "driver/vehicledocument");
        uploadInfo.setCallback(new AddVehicleUploadResponseListener(this));
        final HashMap<String, String> params = new HashMap<>();
        params.put("device_id", preferences.getDeviceId());
        // The device type is sent as the fixed value "A".
        params.put("device_type", "A");
        uploadInfo.execute(params);
    }

    /**
     * uploadDocuments must be set before this runs. Only the field with key "year" is taken; if
     * several match, the last one wins. Without a match, yearField stays null and the year check
     * in validateAndSubmit is skipped.
     */
    final void setupYearField() {
        final List<UploadDocumentsAPIModel.ExtraField> extraFieldList = uploadDocuments.getExtraFieldList();
        if (extraFieldList != null) {
            for (UploadDocumentsAPIModel.ExtraField extraField : extraFieldList) {
                switch (extraField.getFieldKey()) {
                    case "year":
                        binding.tilExtraFieldYear.setHint(extraField.getFieldTitle());
                        yearField = extraField;
                        break;
                }
            }
        }
    }

    /**
     * Produces a one-element JSON array holding the year entry. Any exception, including one
     * raised while yearField is null, is caught and the method returns an empty string.
     */
    private String buildExtraFieldsJson() {
        try {
            final JSONArray extraFieldArray = new JSONArray();
            extraFieldArray.put(buildExtraFieldJson(yearField, binding.etExtraFieldYear.getText().toString().trim()));
            return extraFieldArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Checks the year field and shows an error on it when it is left empty.
     *
     * @return {@code true} if the year field is present and empty, {@code false} otherwise.
     */
    private boolean validateYearField() {
        return yearField != null &&
                validateTextField(binding.etExtraFieldYear, binding.tilExtraFieldYear, yearField);
    }

    /**
     * Returns true when the field is empty, not when it is valid; the error reads please_enter, a
     * space, then the field title.
     */
    private boolean validateTextField(final EditText editText, final TextInputLayout textInputLayout,
                                      final UploadDocumentsAPIModel.ExtraField extraField) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            textInputLayout.setError(getString(R.string.please_enter) + getString(R.string.space) + extraField.getFieldTitle());
            editText.requestFocus();
            return true;
        }
        return false;
    }

    private JSONObject buildExtraFieldJson(final UploadDocumentsAPIModel.ExtraField extraField,
                                           final String fieldValue) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("company_extra_field_id", extraField.getCompanyExtraFieldId());
        // Expiry date is always sent empty for this field.
        jsonObject.put("expiry_date", "");
        jsonObject.put("field_type", extraField.getFieldType());
        jsonObject.put("field_value", fieldValue);

        return jsonObject;
    }

    /**
     * Without a bundle, operatorId and companyId stay null, so neither is sent and the vehicle
     * master is fetched without company_id.
     */
    public static void start(final Activity activity, final String driverId) {
        final Intent intent = new Intent(activity, AddVehicleActivity.class);
        intent.putExtra("driverID", driverId);
        activity.startActivity(intent);
    }

    public static void startWithBundle(final Activity activity, final String driverId,
                                       final Bundle bundle) {
        final Intent intent = new Intent(activity, AddVehicleActivity.class);
        intent.putExtra("driverID", driverId);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

}
