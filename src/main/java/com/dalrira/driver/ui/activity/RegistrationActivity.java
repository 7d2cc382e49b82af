/*
 * Runs a driver sign-up screen that spreads over two pages of a view switcher: first a personal,
 * address, extra-field and bank form, then a list of documents to upload. onCreate reads any
 * social-login extras and asks the server for the registration config. The Next button validates
 * the form and then fetches company documents, submits directly, or flips to the documents page,
 * depending on that config. The profile photo and the document files arrive through permission,
 * picker and activity-result callbacks, and imageTarget records which slot each one fills.
 * Submission makes sure a device id exists, builds the request fields and files, and either opens
 * the plan list with them or posts them to driver/register.
 */
package com.dalrira.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.base.text.LinkTextBuilder;
import app.resources.BaseActivity;
import app.ui.adapter.DocumentUploadAdapter;
import com.countrypicker.Country;
import com.countrypicker.CountryPickerDialog;

import com.bumptech.glide.Glide;
import com.dalrira.driver.R;
import com.dalrira.driver.databinding.RegisterFormBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ErrorClearingWatcher;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.easyphotopicker.EasyImage;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every registered view click comes through onClick, and the expiry-date picker reports back
 * through onDateSet.
 */
public class RegistrationActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    RegisterFormBinding binding;
    /**
     * Filled from the launching intent's extras in readIntentExtras; stay null when an extra is
     * absent.
     */
    private String token, socialType, firstName, lastName, email, imageUrl;
    /**
     * Set to the default country's code at start and replaced by the country picker; validateForm
     * requires it and it is sent as dial_code.
     */
    String dialCode;
    CountryPickerDialog countryPicker;
    /**
     * Server config holding operational areas, operators, extra fields and documents; onClick's
     * Next branch refetches it while it is still null.
     */
    UploadDocumentsAPIModel registrationData;
    DocumentUploadAdapter documentAdapter;
    Double latitude, longitude;
    private File userImageFile;
    // Target of the next picked image: "0" is the profile photo, other values go to the document adapter
    String imageTarget;

    private FusedLocationProviderClient locationClient;
    /**
     * One shared instance, because removeLocationUpdates in onDestroy has to receive the same
     * callback object that requestLocationUpdate registered.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /* Extra field references*/
    private UploadDocumentsAPIModel.ExtraField icPassportField, cityField, stateField, postalCodeField;
    UploadDocumentsAPIModel.ExtraField eHailingExperienceField, howHeardField;
    /**
     * Option titles for the two choice fields, in the server's order, so a dialog index points
     * straight at its option; null when the field has no options.
     */
    String[] eHailingExperienceOptions, howHeardOptions;
    private final int locationPermissionRequestCode = 1000;
    private final int cameraPermissionRequestCode = 105;
    /**
     * Must match the branch in onActivityResult that finishes this screen after the plan list
     * succeeds.
     */
    private final int planListRequestCode = 235;
    /**
     * Written to the saved-instance bundle under "easy_image_photos_list".
     */
    private ArrayList<File> imageFiles = new ArrayList<>();
    /**
     * -1 means nothing chosen yet; it is also passed as the checked item of the single-choice
     * dialog, where -1 checks no row.
     */
    int eHailingExperienceIndex = -1;
    String eHailingExperienceValue = "";
    int howHeardIndex = -1;
    /**
     * While isPermissionRequested is false, submitRegistrationData sends the form to the plan list
     * instead of posting it.
     */
    boolean isPermissionRequested = false, isLocationRequested = false;
    boolean hasOperationalAreas = false;
    /**
     * Indexes into the config's operational area and operator lists; -1 until the user picks, and
     * validateForm blocks Next while a required one is still -1.
     */
    int operationalAreaIndex = -1, operatorIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The binding must exist before readIntentExtras, because a token extra makes it write
        // straight into the name and email fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        readIntentExtras();
        setupListeners();
        fetchDocumentList();
        setupToolbar();
        setupTermsText();
        setupCountryDefaults();
    }

    /**
     * Copies each known extra only when its key is present. The prefill runs inside the token
     * check, which comes last, so all three names have already been read when the fields are
     * filled.
     */
    public void readIntentExtras() {
        if (this.getIntent().getExtras() != null) {
            if (this.getIntent().getExtras().containsKey("fname")) {
                firstName = this.getIntent().getExtras().getString("fname");
            }
            if (this.getIntent().getExtras().containsKey("lname")) {
                lastName = this.getIntent().getExtras().getString("lname");
            }
            if (this.getIntent().getExtras().containsKey("email")) {
                email = this.getIntent().getExtras().getString("email");
            }
            if (this.getIntent().getExtras().containsKey("socialType")) {
                socialType = this.getIntent().getExtras().getString("socialType");
            }
            if (this.getIntent().getExtras().containsKey("image")) {
                imageUrl = this.getIntent().getExtras().getString("image");
            }
            if (this.getIntent().getExtras().containsKey("token")) {
                token = this.getIntent().getExtras().getString("token");
                fillPrefilledFields();
            }
        }
    }

    /**
     * The profile photo offers camera and gallery only, while a document also offers a PDF; the
     * listener receives the position of the tapped row, so the order of this array matters.
     */
    public void showImageSourceDialog() {

        CharSequence sources[];
        if ("0".equalsIgnoreCase(imageTarget)) {
            sources = new CharSequence[]{getString(R.string.check_in_detail_option_camera), getString(R.string.check_in_detail_option_gallery)};
        } else {
            sources = new CharSequence[]{
                    getString(R.string.check_in_detail_option_camera),
                    getString(R.string.check_in_detail_option_gallery),
                    getString(R.string.pdf)
            };
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.check_option))
                .setItems(sources, new RegistrationPhotoChoiceListener(this));
        builder.show();
    }

    public void fillPrefilledFields() {
        binding.etFirstName.setText(firstName);
        binding.etLastName.setText(lastName);
        binding.etEmail.setText(email);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setHomeAsUpIndicator(R.drawable.ic_vector_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Gives dialCode a value at start so the country-code check in validateForm passes without the
     * picker ever being opened.
     */
    private void setupCountryDefaults() {
        Country country = Country.getCountryByName("Malaysia");
        dialCode = country.getDialCode();
        int resId = country.getFlag();
        binding.ivFlag.setImageResource(resId);
        binding.tvCode.setText(dialCode);
    }

    /**
     * Wires every input before the user can type. If no device id is stored yet, its fetch starts
     * now so it may be ready by submit time.
     */
    private void setupListeners() {
        if (TextUtils.isEmpty(preferences.getDeviceId())) {
            requestDeviceId();
        }
        binding.etFirstName.addTextChangedListener(new ErrorClearingWatcher(binding.etFirstName, binding.tilFirstName));
        binding.etLastName.addTextChangedListener(new ErrorClearingWatcher(binding.etLastName, binding.tilLastName));
        binding.etEmail.addTextChangedListener(new ErrorClearingWatcher(binding.etEmail, binding.tilEmail));
        binding.etAddress.addTextChangedListener(new ErrorClearingWatcher(binding.etAddress, binding.tilAddress));
        binding.etPhone.addTextChangedListener(new ErrorClearingWatcher(binding.etAddress, binding.tilAddress));
        binding.etAccountName.addTextChangedListener(new ErrorClearingWatcher(binding.etAccountName, binding.tilAccountName));
        binding.etAccountNumber.addTextChangedListener(new ErrorClearingWatcher(binding.etAccountNumber, binding.tilAccountNumber));
        binding.etBankName.addTextChangedListener(new ErrorClearingWatcher(binding.etBankName, binding.tilBankName));
        binding.etOperationalArea.addTextChangedListener(new ErrorClearingWatcher(binding.etOperationalArea, binding.tilOperationalArea));
        binding.etOperator.addTextChangedListener(new ErrorClearingWatcher(binding.etOperator, binding.tilOperator));
        binding.etExtraFieldPassport.addTextChangedListener(new ErrorClearingWatcher(binding.etExtraFieldPassport, binding.tilExtraFieldPassport));
        binding.etExtraFieldCity.addTextChangedListener(new ErrorClearingWatcher(binding.etExtraFieldCity, binding.tilExtraFieldCity));
        binding.etExtraFieldState.addTextChangedListener(new ErrorClearingWatcher(binding.etExtraFieldState, binding.tilExtraFieldState));
        binding.etExtraFieldZipCode.addTextChangedListener(new ErrorClearingWatcher(binding.etExtraFieldZipCode, binding.tilExtraFieldZipCode));
        binding.etExtraFieldEHailingExperience.addTextChangedListener(new ErrorClearingWatcher(binding.etExtraFieldEHailingExperience, binding.tilExtraFieldEHailingExperience));
        binding.etExtraFieldHowHeard.addTextChangedListener(new ErrorClearingWatcher(binding.etExtraFieldHowHeard, binding.tilExtraFieldHowHeard));
        binding.etExtraFieldHowHeardOther.addTextChangedListener(new ErrorClearingWatcher(binding.etExtraFieldHowHeardOther, binding.tilExtraFieldHowHeardOther));
        binding.llCodePicker.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.flUserImage.setOnClickListener(this);
        binding.ivLicenceFront.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.flSelectOperator.setOnClickListener(this);
        binding.etOperator.setOnClickListener(this);
        binding.tilOperator.setOnClickListener(this);
        binding.etOperationalArea.setOnClickListener(this);
        binding.tilOperationalArea.setOnClickListener(this);
        binding.etExtraFieldEHailingExperience.setOnClickListener(this);
        binding.tilExtraFieldEHailingExperience.setOnClickListener(this);
        binding.etExtraFieldHowHeard.setOnClickListener(this);
        binding.tilExtraFieldHowHeardOther.setOnClickListener(this);
        // The document adapter starts with an empty list; documents are filled in once a document
        // list response arrives.
        documentAdapter = new RegistrationDocumentSelectCallback(this, new ArrayList<>(), this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(documentAdapter);
        // The operator field exists only while this switch is on; validateForm and
        // sendRegistrationRequest check the same switch to require and send an operator.
        binding.sbOperator.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                binding.tilOperator.setVisibility(View.VISIBLE);
                binding.etOperator.setVisibility(View.VISIBLE);
            } else {
                binding.tilOperator.setVisibility(View.GONE);
                binding.etOperator.setVisibility(View.GONE);
            }
        });
        // One filter instance serves both name fields; setFilters replaces any filters the layout
        // had declared on them.
        SpecialCharacterInputFilter specialCharacterInputFilter = new SpecialCharacterInputFilter(this);
        binding.etFirstName.setFilters(new InputFilter[]{specialCharacterInputFilter});
        binding.etLastName.setFilters(new InputFilter[]{specialCharacterInputFilter});
        // The picker is built once and reused. Its listener updates dialCode together with the
        // shown code and flag, so the value that is sent always matches what the user sees.
        countryPicker = CountryPickerDialog.newInstance(getString(R.string.select_country));
        countryPicker.setListener((name, code, countryDialCode, flagResId) -> {
            dialCode = countryDialCode;
            binding.tvCode.setText(dialCode);
            binding.ivFlag.setImageResource(flagResId);
        });
    }

    /**
     * Shown when a permission was refused; the positive button goes through
     * RegistrationDialogListener and the negative one only closes the dialog.
     */
    public void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.go_permission_settings);
        builder.setPositiveButton(R.string.str_go_settings, new RegistrationDialogListener(this));
        builder.setNegativeButton(R.string.str_cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * "Go to settings" of the permission dialog: opens this app's settings page, where the
     * refused permissions can be granted.
     */
    final void onDialogConfirmed() {
        AppUtils.openAppSettings(this);
    }

    /**
     * Asks for camera and external-storage write in one request; RegistrationPermissionListener
     * decides what follows from the result.
     */
    final void requestCameraPermission() {

        Dexter.withActivity(this).withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new RegistrationPermissionListener(this)).check();
    }

    /**
     * Builds a single sentence from five string resources joined by spaces, then marks the terms
     * phrase and the privacy phrase as links in turn. Each link phrase comes from the same
     * resource that went into the sentence, and each gets the same colour and its own URL from
     * ApiClient.
     */
    private void setupTermsText() {

        LinkTextBuilder builder = LinkTextBuilder.create(this,
                getString(R.string.term_by_continue) + " " +
                        getString(R.string.term_to) + " " +
                        getString(R.string.term_terms_and_condition) + " " +
                        getString(R.string.term_and) + " " +
                        getString(R.string.term_privacy));

        builder.setTextView(binding.tvTerms, new RegistrationTermsLinkListener(this));
        builder.setLinkText(getString(R.string.term_terms_and_condition));
        builder.applyLink();
        builder.setLinkColor(R.color.colorTextPrimary);
        builder.setLinkUrl(ApiClient.termsUrl);

        builder.setLinkText(getString(R.string.term_privacy));
        builder.applyLink();
        builder.setLinkColor(R.color.colorTextPrimary);
        builder.setLinkUrl(ApiClient.privacyUrl);
        binding.tvTerms.setText(builder);

    }

    @Override
    public void onBackPressed() {

        // Child 1 is the documents page; Back there slides back to the form, coming in from the
        // left, instead of leaving the screen.
        if (binding.viewSwitcher.getDisplayedChild() == 1) {

            binding.viewSwitcher.setInAnimation(AnimationUtils.makeInAnimation(this, true));
            binding.viewSwitcher.setOutAnimation(AnimationUtils.makeOutAnimation(this, true));
            binding.viewSwitcher.showPrevious();
        } else super.onBackPressed();
    }

    /**
     * validateForm returns true when a check fails, so the Next branch below runs only for a
     * complete form.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext:
                if (!validateForm()) {
                    // Without config the request is sent again and the user must tap Next once
                    // more. With operational areas, the company document request's callback takes
                    // over. With no documents, the form is submitted at once. Only otherwise does
                    // the documents page slide in from the right.
                    if (registrationData == null) {
                        fetchDocumentList();
                        return;
                    } else if (hasOperationalAreas) {
                        fetchCompanyDocuments();
                        return;
                    } else if (registrationData.getDocuments().size() == 0) {
                        submitRegistration();
                        return;
                    }
                    binding.viewSwitcher.setInAnimation(AnimationUtils.makeInAnimation(this, false));
                    binding.viewSwitcher.setOutAnimation(AnimationUtils.makeOutAnimation(this, false));
                    binding.viewSwitcher.showNext();

                }
                break;
            case R.id.btnRegister:
                validateDocumentsAndRegister();
                break;
            case R.id.etOperator:
            case R.id.tilOperator:
                showOperatorDialog();
                break;
            case R.id.etOperationalArea:
            case R.id.tilOperationalArea:
                showOperationalAreaDialog();
                break;
            case R.id.etExtraFieldEHailingExperience:
            case R.id.tilExtraFieldEHailingExperience:
                showEHailingExperienceOptions();
                break;
            case R.id.etExtraFieldHowHeard:
            case R.id.tilExtraFieldHowHeard:
                showHowHeardOptions();
                break;
            case R.id.flSelectOperator:
                binding.sbOperator.setChecked(!binding.sbOperator.isChecked());
                break;
            case R.id.llCodePicker:
                showCountryPicker();
                break;
            case R.id.flUserImage:
                // imageTarget is set before the permission request so the picked image later goes
                // to the right slot.
                imageTarget = "0";
                requestCameraPermission();
                break;
            case R.id.ivLicenceFront:

                imageTarget = "2";
                requestCameraPermission();

            default:
                break;
        }
    }

    /**
     * Looks up both tags so a quick double tap cannot stack a second picker; any exception from
     * showing is printed and the tap has no effect.
     */
    private void showCountryPicker() {

        try {
            FragmentManager fManager = getSupportFragmentManager();
            if (fManager.findFragmentByTag("COUNTRY_PICKER") == null && fManager.findFragmentByTag("COUNTRY_PICKER_CODE") == null)
                countryPicker.show(fManager, "COUNTRY_PICKER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog opens on today, and the minimum date is the present moment, so only today or
     * later can be chosen for an expiry.
     */
    final void showDatePicker() {
        final Calendar now = Calendar.getInstance();
        DatePickerDialog tpd = new DatePickerDialog(RegistrationActivity.this, R.style.datepicker, this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        tpd.getDatePicker().setMinDate(now.getTimeInMillis());
        tpd.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // The calendar keeps the current time of day and only its date changes; the result is in
        // seconds, e.g. 1,700,000,000,000 ms is stored as 1,700,000,000. It is keyed by
        // imageTarget, so it goes to the document chosen last.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        documentAdapter.updateExpiryDate(imageTarget, cal.getTimeInMillis() / 1000);
    }


    /**
     * Checks documents in adapter order and stops at the first problem: a missing file, a file
     * over 5 MB (a 5.2 MB file fails, exactly 5 passes), or a missing expiry on a document that
     * has one. Only when every document passes is the form submitted.
     */
    private void validateDocumentsAndRegister() {
        for (UploadDocumentsAPIModel.Document document : documentAdapter.getDocuments()) {
            if (document.getFileDocument() == null) {
                messageHelper.showMessage(binding.tvTerms, getString(R.string.select_licence_front_image) + getString(R.string.space) + document.getTitle());
                return;
            } else if(AppUtils.getFileSizeMb(document.getFileDocument()) > 5) {
                messageHelper.showMessage(binding.tvTerms, getString(R.string.document_validation));
                return;
            }
            else if (document.getIs_has_expiry() && document.getExpiryDate() == null) {
                messageHelper.showMessage(binding.btnNext, getString(R.string.val_expiry_date) + getString(R.string.space) + document.getTitle());
                return;
            }
        }
        submitRegistration();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("easy_image_photos_list", imageFiles);
    }

    /**
     * The request needs a device id. When none is stored yet, a Firebase instance id is fetched
     * first and RegistrationTokenListener handles the result; otherwise the request is built right
     * away.
     */
    final void submitRegistration() {
        if (TextUtils.isEmpty(preferences.getDeviceId())) {
            FirebaseInstanceId.getInstance()
                    .getInstanceId()
                    .addOnCompleteListener(new RegistrationTokenListener(this));
        } else {
            sendRegistrationRequest();
        }
    }

    final void requestLocationUpdate() {
        // Without fine location permission it only logs and returns, so the caller gets no
        // location callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("Permission Check");
            return;
        }
        try {
            // Starts updates on the main looper, then asks for the last known location, whose
            // success and failure go to the two listeners.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new RegistrationLocationCompleteListener(this));
            task.addOnFailureListener(new RegistrationFailureListener(this));
        } catch (SecurityException unlikely) {
            hideProgress();
            Log.e("Exception: %s", unlikely.getMessage());
        }
    }

    /**
     * Updates every 10 s, never faster than every 5 s, at high accuracy. checkLocationSettings
     * uses the same request, so the settings check matches what is later asked for.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return mLocationRequest;
    }

    /**
     * Asks whether the device's location settings allow this request; the success and failure
     * listeners decide what follows.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
        task.addOnSuccessListener(new RegistrationLocationSettingsListener(this));
        task.addOnFailureListener(new RegistrationLocationFailureListener(this));
    }


    private void requestLocationPermission() {
        Logger.debug("finding location for register");
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .withListener(new RegistrationLocationPermissionListener(this)).check();
    }

    /**
     * The first config request carries no company_id; RegistrationConfigCallback handles the
     * response.
     */
    private void fetchDocumentList() {
        ApiRequest request = new ApiRequest(this, "driver/documentlist");
        request.setCallback(new RegistrationConfigCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        request.execute(params);
    }

    /**
     * Sent only from Next after validateForm passed, and validateForm rejects a -1 area index
     * whenever hasOperationalAreas is set, so the list lookup here has a valid index.
     */
    private void fetchCompanyDocuments() {
        ApiRequest request = new ApiRequest(this, "driver/documentlist");
        request.setCallback(new RegistrationDocumentsCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        params.put("company_id", registrationData.getOperationalAreaList().get(operationalAreaIndex).getCompanyId());
        request.execute(params, null, false);
    }

    /**
     * Same request as fetchCompanyDocuments but with RegistrationOperatorsCallback; it runs right
     * after an operational area is chosen, so operationalAreaIndex is already set.
     */
    final void refreshCompanyDocuments() {
        ApiRequest request = new ApiRequest(this, "driver/documentlist");
        request.setCallback(new RegistrationOperatorsCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        params.put("company_id", registrationData.getOperationalAreaList().get(operationalAreaIndex).getCompanyId());
        request.execute(params, null, false);
    }

    /**
     * Checks fields top to bottom and returns true at the first failure, after showing an error on
     * its layout or as a message and, for most fields, moving focus there. For example, a phone of
     * 7 digits fails the 8-character minimum and an account number of 5 fails the 6 minimum. The
     * profile image comes last, so it is asked for only once everything else is valid.
     */
    private boolean validateForm() {

        if (binding.etFirstName.getText().toString().trim().isEmpty()) {
            binding.tilFirstName.setError(getString(R.string.validation_firstname));
            binding.etFirstName.requestFocus();
            return true;
        }
        else if (binding.etLastName.getText().toString().trim().isEmpty()) {
            binding.tilLastName.setError(getString(R.string.validation_lastname));
            binding.etLastName.requestFocus();
            return true;
        } else if (binding.etEmail.getText().toString().trim().isEmpty()) {
            binding.tilEmail.setError(getString(R.string.validation_email));
            binding.etEmail.requestFocus();
            return true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.etEmail.getText().toString().trim()).matches()) {
            binding.tilEmail.setError(getString(R.string.validation_invalid_email));
            binding.etEmail.requestFocus();
            return true;
        } else if (TextUtils.isEmpty(dialCode)) {
            messageHelper.showMessage(binding.btnNext, getString(R.string.validation_country_code));
            return true;
        } else if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
            messageHelper.showMessage(binding.btnNext, getString(R.string.validation_phone));
            binding.etPhone.requestFocus();
            return true;
        } else if (binding.etPhone.getText().toString().trim().length() < 8) {
            messageHelper.showMessage(binding.btnNext, getString(R.string.validation_invalid_phone));
            binding.etPhone.requestFocus();
            return true;
        }
        else if (binding.etAddress.getText().toString().trim().isEmpty()) {
            binding.tilAddress.setError(getString(R.string.validation_address));
            binding.etAddress.requestFocus();
            return true;
        } else if (validateExtraFields()) {
            return true;
        } else if (binding.etAccountName.getText().toString().trim().isEmpty()) {
            binding.tilAccountName.setError(getString(R.string.validation_account_name));
            binding.etAccountName.requestFocus();
            return true;
        } else if (binding.etAccountNumber.getText().toString().trim().isEmpty()) {
            binding.tilAccountNumber.setError(getString(R.string.validation_account_number));
            binding.etAccountNumber.requestFocus();
            return true;
        } else if (binding.etAccountNumber.getText().toString().trim().length() < 6) {
            binding.tilAccountNumber.setError(getString(R.string.validation_invalid_account_number));
            binding.etAccountNumber.requestFocus();
            return true;
        } else if (binding.etBankName.getText().toString().trim().isEmpty()) {
            binding.tilBankName.setError(getString(R.string.validation_bank_name));
            binding.etBankName.requestFocus();
            return true;
        } else if (hasOperationalAreas && operationalAreaIndex == -1) {
            binding.tilOperationalArea.setError(getString(R.string.validation_operational_area));
            return true;
        } else if (binding.sbOperator.isChecked() && operatorIndex == -1) {
            binding.tilOperator.setError(getString(R.string.validation_operator));
            return true;
        } else if (userImageFile == null) {
            messageHelper.showMessage(binding.btnNext, getString(R.string.select_user_image));
            return true;
        }
        return false;
    }


    /**
     * Only the first picked file is used. It is compressed before being stored, and if compression
     * throws, the pick is dropped and nothing changes.
     */
    final void handleSelectedImages(List<File> imageFiles) {

        Logger.info("Path : " + imageFiles.get(0).getAbsolutePath());
        File originalFile = imageFiles.get(0);
        try {
            File compressedFile = new Compressor(this).compressToFile(originalFile);

                // "0" sends the image to the profile photo; any other target is handed to the
                // document adapter with the flag true, whereas PDFs from onActivityResult pass
                // false.
                if ("0".equalsIgnoreCase(imageTarget)) {
                    userImageFile = compressedFile;
                    ImageLoader.loadImage(Glide.with(this), compressedFile, binding.ivUserImage);
                } else {
                    documentAdapter.updateDocumentFile(imageTarget, compressedFile, true);
                    binding.llLicenceFront.setVisibility(View.GONE);
                }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the trimmed form values. Device details are added only when phone-state permission
     * is granted, the area and operator ids only when they apply, and the referral code only when
     * the stored flag is "Y" (default "N") and a code was typed.
     */
    final void sendRegistrationRequest() {

        HashMap<String, String> params = new HashMap<>();
        params.put("first_name", binding.etFirstName.getText().toString().trim());
        params.put("last_name", binding.etLastName.getText().toString().trim());
        params.put("email", binding.etEmail.getText().toString().trim());
        params.put("phone_no", binding.etPhone.getText().toString().trim());
        params.put("dial_code", dialCode);
        params.put("address", binding.etAddress.getText().toString().trim());
        params.put("account_name", binding.etAccountName.getText().toString().trim());
        params.put("account_number", binding.etAccountNumber.getText().toString().trim());
        params.put("bank_name", binding.etBankName.getText().toString().trim());
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        params.put("extra_fields", buildExtraFieldsJson());

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

            params.put("device_info", AppUtils.getDeviceInfo(this));
            params.put("app_version", "1.0.8");
            params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) manufacturer = "";
            params.put("manufacturer", manufacturer);
        }
        if (hasOperationalAreas) {
            params.put("operational_area_id", registrationData.getOperationalAreaList().get(operationalAreaIndex).getCompanyId());
        }
        if (binding.sbOperator.isChecked()) {
            params.put("operator_id", registrationData.getOperatorList().get(operatorIndex).getId());
        }
        if ("Y".equalsIgnoreCase(preferences.getString("is_refer_a_friend_enable", "N")) && !TextUtils.isEmpty(binding.etReferCode.getText().toString().trim())) {
            params.put("referral_code", binding.etReferCode.getText().toString().trim());
        }
        HashMap<String, File> files = null;
        JSONArray array = new JSONArray();
        try {

            // The profile photo goes under "image" and each document with a file under "document"
            // plus its id, e.g. id 7 becomes "document7". If JSON building throws midway, the
            // files gathered up to then are still sent.
            files = new HashMap<>();
            files.put("image", userImageFile);
            for(UploadDocumentsAPIModel.Document document : documentAdapter.getDocuments()) {
                if(document.getFileDocument() != null) {
                    files.put("document"+ document.getId(), document.getFileDocument());
                    if(document.getIs_has_expiry()) {
                        JSONObject json = new JSONObject();
                        json.put("id", document.getId());
                        json.put("expiry_date", document.getExpiryDate());
                        array.put(json);
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // The expiry array lists only documents that have both a file and an expiry flag, and it
        // is left out entirely when empty.
        if(array.length() > 0) {
            params.put("document_expiry_dates", array.toString());
        }
        submitRegistrationData(params, files);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 234 returns chosen document paths under "SELECTED_DOCS"; the first path is used
        // only if that file exists, and it goes to the slot in imageTarget.
        if(requestCode == 234) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> mSelected = new ArrayList<>(data.getStringArrayListExtra("SELECTED_DOCS"));
                if (!mSelected.isEmpty()) {
                    File output = new File(mSelected.get(0));
                    if(output.exists())
                        documentAdapter.updateDocumentFile(imageTarget, output, false);
                }
            }
        }
        else if (requestCode == locationPermissionRequestCode) {
            // After the location settings screen returns OK, the permission request runs only if
            // fine location is already granted.
            if(resultCode == Activity.RESULT_OK) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission();
                }
            }
        }
        else if (requestCode == planListRequestCode) {
            // The plan list answers OK once it has registered the driver and led on; the filled-in
            // form is finished then, so Back can't return to it. Backing out of the plan list
            // keeps the form.
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
        else {

            // Every other request code is passed to EasyImage, whose callback receives the camera
            // or gallery result.
            EasyImage.handleActivityResult(requestCode, resultCode, data, this, new RegistrationImagePickerCallback(this));
        }
    }

    /**
     * Opens this screen with no extras, so nothing is prefilled.
     */
    public static void start(Activity fromActivity) {
        fromActivity.startActivity(new Intent(fromActivity, RegistrationActivity.class));
    }

    private void submitRegistrationData(HashMap<String, String> params, HashMap<String, File> files) {
        // Without a default subscription the driver picks a plan first; the plan list sends
        // driver/register with these fields and files and the chosen plan.
        if (!isPermissionRequested) {
            // Both maps travel as intent extras, which works because HashMap, String and File are
            // serializable; planListRequestCode routes the result back to onActivityResult.
            Intent intent = new Intent(this, SelectSubscriptionListActivity.class);
            intent.putExtra("params", params);
            intent.putExtra("stringFileHashMap", files);
            startActivityForResult(intent, planListRequestCode);
            return;
        }
        // When isPermissionRequested is set, the form and files are posted directly and
        // RegistrationCallback handles the reply.
        ApiRequest request = new ApiRequest(this, "driver/register");
        request.setCallback(new RegistrationCallback(this));
        request.execute(params, files);
    }

    /**
     * Ignores the animations passed in, so every call made for this activity uses slide in right
     * and slide out left.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Builds one extra_fields entry; expiry_date is always empty and field_type is copied from the
     * server's field.
     */
    private JSONObject buildExtraFieldJson(UploadDocumentsAPIModel.ExtraField extraField, String value) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("company_extra_field_id", extraField.getCompanyExtraFieldId());
        object.put("expiry_date", "");
        object.put("field_type", extraField.getFieldType());
        object.put("field_value", value);
        return object;
    }

    /**
     * Six entries in a fixed order. The how-heard value comes from the "other" text while that
     * layout is visible, otherwise from the picked option. Any exception, including a field
     * reference that was never bound, makes it return an empty string instead of the array.
     */
    private String buildExtraFieldsJson() {

        try {
            JSONArray array = new JSONArray();
            array.put(buildExtraFieldJson(icPassportField, binding.etExtraFieldPassport.getText().toString().trim()));
            array.put(buildExtraFieldJson(cityField, binding.etExtraFieldCity.getText().toString().trim()));
            array.put(buildExtraFieldJson(stateField, binding.etExtraFieldState.getText().toString().trim()));
            array.put(buildExtraFieldJson(postalCodeField, binding.etExtraFieldZipCode.getText().toString().trim()));
            array.put(buildExtraFieldJson(eHailingExperienceField, eHailingExperienceValue));
            String howHeardValue = binding.tilExtraFieldHowHeardOther.getVisibility() == View.VISIBLE ? binding.etExtraFieldHowHeardOther.getText().toString().trim() : binding.etExtraFieldHowHeard.getText().toString().trim();
            array.put(buildExtraFieldJson(howHeardField, howHeardValue));
            return array.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Returns true for blank or whitespace-only input, after showing "please enter" followed by
     * the field's server title and focusing the field.
     */
    private boolean validateField(EditText editText, TextInputLayout layout, UploadDocumentsAPIModel.ExtraField field) {
        if(TextUtils.isEmpty(editText.getText().toString().trim())) {
            layout.setError(getString(R.string.please_enter)+ getString(R.string.space)+field.getFieldTitle());
            editText.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Stops at the first empty field in form order; the "other" text is required only while its
     * layout is visible.
     */
    private boolean validateExtraFields() {
        if(validateField(binding.etExtraFieldPassport, binding.tilExtraFieldPassport, icPassportField)) {
            return true;
        }
        else if(validateField(binding.etExtraFieldCity, binding.tilExtraFieldCity, cityField)) {
            return true;
        }
        else if(validateField(binding.etExtraFieldState, binding.tilExtraFieldState, stateField)) {
            return true;
        }
        else if(validateField(binding.etExtraFieldZipCode, binding.tilExtraFieldZipCode, postalCodeField)) {
            return true;
        }
        else if(validateField(binding.etExtraFieldEHailingExperience, binding.tilExtraFieldEHailingExperience, eHailingExperienceField)) {
            return true;
        }
        else if(validateField(binding.etExtraFieldHowHeard, binding.tilExtraFieldHowHeard, howHeardField)) {
            return true;
        }
        else if(binding.tilExtraFieldHowHeardOther.getVisibility() == View.VISIBLE && validateField(binding.etExtraFieldHowHeardOther, binding.tilExtraFieldHowHeardOther, howHeardField)) {
            return true;
        }
        return false;
    }

    /**
     * Binds each server field to its layout by key, sets the layout hint to the server title, and
     * builds option titles for the two choice fields; unknown keys are ignored. The field
     * references used by validation and the JSON stay null until this runs.
     */
    final void applyExtraFieldHints() {
        List<UploadDocumentsAPIModel.ExtraField> fields = registrationData.getExtraFieldList();
        if (fields != null) {
            for (UploadDocumentsAPIModel.ExtraField extraField : fields) {

                switch (extraField.getFieldKey()) {
                    case "ic_passport":
                        binding.tilExtraFieldPassport.setHint(extraField.getFieldTitle());
                        icPassportField = extraField;
                        break;
                    case "city":
                        binding.tilExtraFieldCity.setHint(extraField.getFieldTitle());
                        cityField = extraField;
                        break;
                    case "state":
                        binding.tilExtraFieldState.setHint(extraField.getFieldTitle());
                        stateField = extraField;
                        break;
                    case "postal_code":
                        binding.tilExtraFieldZipCode.setHint(extraField.getFieldTitle());
                        postalCodeField = extraField;
                        break;
                    case "e_hailing_experience":
                        binding.tilExtraFieldEHailingExperience.setHint(extraField.getFieldTitle());
                        eHailingExperienceField = extraField;

                        eHailingExperienceOptions = getOptionTitles(eHailingExperienceField);
                        break;
                    case "how_heard":
                        binding.tilExtraFieldHowHeard.setHint(extraField.getFieldTitle());
                        // Both how-heard layouts share the field's title and its field reference.
                        binding.tilExtraFieldHowHeardOther.setHint(extraField.getFieldTitle());
                        howHeardField = extraField;
                        howHeardOptions = getOptionTitles(howHeardField);
                        break;
                }
            }
        }
    }

    /**
     * Returns null when there is no config or no options, which keeps the matching choice dialog
     * from opening at all.
     */
    private String[] getOptionTitles(UploadDocumentsAPIModel.ExtraField field) {

        UploadDocumentsAPIModel.ExtraField.ConfigJson configJson = field.getConfigJson();
        if (configJson != null) {
            List<UploadDocumentsAPIModel.ExtraField.ConfigJson.Option> options = configJson.getOptions();
            if (options != null) {
                String[] optionTitles = new String[options.size()];
                for (int i = 0; i < options.size(); i++) {
                    optionTitles[i] = options.get(i).getTitle();
                }
                return optionTitles;
            }
        }
        return null;
    }

    /**
     * Reopens with the earlier choice checked. Picking stores both the index and the title, and
     * the title is what goes into the extra_fields JSON.
     */
    private void showEHailingExperienceOptions() {
        if (eHailingExperienceOptions == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(eHailingExperienceField.getFieldTitle());
        builder.setSingleChoiceItems(eHailingExperienceOptions, eHailingExperienceIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                eHailingExperienceIndex = which;
                eHailingExperienceValue = eHailingExperienceOptions[which];
                binding.etExtraFieldEHailingExperience.setText(eHailingExperienceValue);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showHowHeardOptions() {
        if (howHeardOptions == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(howHeardField.getFieldTitle());
        // Reopens with the earlier choice checked; RegistrationExtraFieldSelectListener handles
        // the pick.
        builder.setSingleChoiceItems(howHeardOptions, howHeardIndex, new RegistrationExtraFieldSelectListener(this));
        builder.show();
    }

    /**
     * Lists areas by company name in config order, so the tapped position is the index into the
     * list. A pick refreshes the company documents so they match the chosen area.
     */
    private void showOperationalAreaDialog() {
        List<UploadDocumentsAPIModel.OperationalArea> list = registrationData.getOperationalAreaList();
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getCompanyName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_operational_area);
        builder.setSingleChoiceItems(items, operationalAreaIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                operationalAreaIndex = which;
                binding.etOperationalArea.setText(items[which]);
                dialog.dismiss();
                refreshCompanyDocuments();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Rows follow the operator list order, so operatorIndex later picks that same operator's id
     * for operator_id.
     */
    private void showOperatorDialog() {
        List<UploadDocumentsAPIModel.Operator> list = registrationData.getOperatorList();
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getFullName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_operator);
        builder.setSingleChoiceItems(items, operatorIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                operatorIndex = which;
                binding.etOperator.setText(items[which]);
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * RegistrationDeviceIdListener receives the Firebase instance id.
     */
    private void requestDeviceId() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new RegistrationDeviceIdListener(this));
    }

    @Override
    protected void onDestroy() {
        // Stops the updates registered in requestLocationUpdate so the client stops delivering to
        // this destroyed screen.
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }
}
