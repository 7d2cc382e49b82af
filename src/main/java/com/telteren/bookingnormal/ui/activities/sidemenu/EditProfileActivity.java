/*
 * Lets the signed-in driver edit their profile. onCreate binds the layout, sets up the toolbar and
 * fills the fields from stored preferences. Tapping the avatar asks Dexter for camera and storage
 * access; a grant opens a camera/gallery chooser, and the picked photo comes back through
 * EasyImage in onActivityResult, is compressed into profileImage and shown. Tapping done runs
 * validateForm, which on success posts the fields, plus the image if one was picked, to
 * "driver/editprofile" with UpdateProfileCallback. saveUserSession flattens a
 * LoginRegisterAPIModel's user, token, company and vehicle data into the stored session.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.ProfileBaseBinding;
import app.resources.BaseActivity;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.ErrorClearingWatcher;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.easyphotopicker.EasyImage;

import com.bumptech.glide.Glide;
import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditProfileActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Written to the saved-state bundle under "easy_image_photos_list" in onSaveInstanceState.
     */
    private ArrayList<File> selectedImages = new ArrayList<>();

    ProfileBaseBinding binding;
    /**
     * Compressed avatar picked on this screen; it stays null until a photo is chosen, and
     * updateProfile attaches it as the "image" file part only when it is set.
     */
    private File profileImage = null;

    /**
     * Requests storage-write and camera together in one check; EditProfilePermissionListener
     * chooses between the picker dialog and the settings prompt.
     */
    private void requestImagePermissions() {

        Dexter.withActivity(EditProfileActivity.this)
                .withPermissions(permission.WRITE_EXTERNAL_STORAGE,
                        permission.CAMERA)
                .withListener(new EditProfilePermissionListener(this)).check();

    }

    /**
     * Copies the stored profile into the form and wires its listeners. Missing keys fall back to
     * empty strings, except the dial code.
     */
    private void loadProfileData() {


        binding.firstNameField.setText(preferences.getString("first_name", ""));

        binding.lastNameField.setText(preferences.getString("last_name", ""));

        binding.emailField.setText(preferences.getString("email", ""));

        // With no stored dial code the field shows "+63".
        binding.dialCodeField.setText(preferences.getString("dial_code", "+63"));

        final String phoneNumber = preferences.getString("phone_number", "");

        binding.phoneField.setText(phoneNumber);

        // Puts the cursor after each prefilled value so typing appends to it rather than inserting
        // at the start.
        binding.firstNameField.setSelection(binding.firstNameField.getText().length());

        binding.lastNameField.setSelection(binding.lastNameField.getText().length());

        binding.emailField.setSelection(binding.emailField.getText().length());

        binding.phoneField.setSelection(binding.phoneField.getText().length());

        final String userImage = preferences.getString("user_image", "");

        // A null or empty stored image path is passed to the loader as an empty string.
        ImageLoader.loadImage(Glide.with(this), TextUtils.isEmpty(userImage) ? "" :
                userImage, binding.avatarView);

        binding.avatarView.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
        // Only the two name fields get an ErrorClearingWatcher and the special-character filter;
        // the phone and email fields keep their default input handling.
        binding.firstNameField.addTextChangedListener(new ErrorClearingWatcher(binding.firstNameField,
                binding.firstNameLayout));
        binding.lastNameField.addTextChangedListener(new ErrorClearingWatcher(binding.lastNameField,
                binding.lastNameLayout));


        SpecialCharInputFilter specialCharInputFilter = new SpecialCharInputFilter(this);

        // setFilters replaces the field's whole filter array, so any filter the layout had set on
        // these fields is dropped in favour of this one.
        binding.firstNameField.setFilters(new InputFilter[]{specialCharInputFilter});
        binding.lastNameField.setFilters(new InputFilter[]{specialCharInputFilter});

        // The email field is switched on for editing only when no email is stored; otherwise its
        // enabled and focus state stays as the layout sets it.
        if (TextUtils.isEmpty(binding.emailField.getText().toString().trim())) {

            binding.emailField.setEnabled(true);
            binding.emailField.setFocusable(true);
            binding.emailField.setFocusableInTouchMode(true);
        }
    }

    /**
     * The title is drawn in the toolbar's own TextView, so the default title is turned off. The
     * navigation icon finishes the activity.
     */
    private void setupToolbar() {

        setSupportActionBar(binding.toolbarBinding.toolbar);
        binding.toolbarBinding.tvTitle.setText(getString(StringIds.edit_profile));
        //noinspection ConstantConditions
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // the back icon serves as the home indicator
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new
                                                                            View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    finish();
                                                                                }
                                                                            });

    }

    /**
     * Shown by EditProfilePermissionListener when a rationale is due. The positive button opens
     * the app settings and the negative one only closes the prompt.
     */
    final void showPermissionSettingsDialog() {

        // asks the user to grant the permissions from the app settings
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringIds.go_permission_settings);
        builder.setPositiveButton(StringIds.str_go_settings, new GoSettingsDialogListener(this));

        builder.setNegativeButton(StringIds.str_cancel, new CancelDialogListener(this));

        builder.show();
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, putting the error on that
     * field's layout and focusing it. For example, a first name of "  " trims to empty, so only
     * the first-name error appears and the later fields are not checked. The trimmed phone must be
     * at least 8 characters: "1234567" fails and "12345678" passes. Email is optional: empty
     * passes, but any other text must match Patterns.EMAIL_ADDRESS. updateProfile runs only when
     * every check passes.
     */
    private void validateForm() {

        if (binding.firstNameField.getText().toString().trim().isEmpty()) {
            binding.firstNameLayout.setError(getString(StringIds.validation_firstname));
            binding.firstNameField.requestFocus();

        } else if (binding.lastNameField.getText().toString().trim().isEmpty()) {

            binding.lastNameLayout.setError(getString(StringIds.validation_lastname));
            binding.lastNameField.requestFocus();
        } else if (binding.phoneField.getText().toString().trim().isEmpty()) {

            binding.phoneLayout.setError(getString(StringIds.validation_phone));
            binding.phoneField.requestFocus();
        } else if (binding.phoneField.getText().toString().trim().length() < 8) {

            binding.phoneLayout.setError(getString(StringIds.validation_invalid_phone));
            binding.phoneField.requestFocus();
        } else if (!binding.emailField.getText().toString().trim().isEmpty()
                && !Patterns.EMAIL_ADDRESS.matcher(binding.emailField.getText().toString().trim()).matches()) {
            binding.emailLayout.setError(getString(StringIds.validation_invalid_email));
            binding.emailField.requestFocus();
        } else

            updateProfile();
    }

    /**
     * Builds the edit request. Email is trimmed, but first and last names are sent as typed;
     * UpdateProfileCallback receives the server reply.
     */
    public void updateProfile() {

        ApiRequest request = new ApiRequest(this, "driver/editprofile");
        request.setCallback(new UpdateProfileCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("email", binding.emailField.getText().toString().trim());
        params.put("first_name", binding.firstNameField.getText().toString());
        params.put("last_name", binding.lastNameField.getText().toString());

        // With a picked image the request goes out with a file map holding it; otherwise only the
        // string params are sent.
        if (profileImage != null) {

            HashMap<String, File> files = new HashMap<>();
            files.put("image", profileImage);

            request.execute(params, files);

        } else {

            request.execute(params);
        }
    }


    /**
     * The chooser lists camera first (index 0) and gallery second (index 1);
     * EditProfileImageDialogListener receives the tapped index.
     */
    public void showImagePickerDialog() {

        CharSequence[] items = new CharSequence[]{getString(StringIds.check_in_detail_option_camera),
                getString(StringIds.check_in_detail_option_gallery)};


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringIds.check_option));
        builder.setItems(items, new EditProfileImageDialogListener(this));

        builder.show();

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the success path is acted on; on cancel or error profileImage and the avatar keep
        // their previous state.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage
                .HandleResultListener() {
            @Override
            public void onPhotosReturned(final List<File> imageFiles) {

                onImagesSelected(imageFiles);
            }

            @Override
            public void onCanceled(final int source) {

                //Not Handled
            }

            @Override
            public void onError(final Throwable error, final int source) {

                //Not Handled
            }

        });

    }

    @Override
    public void onClick(View view) {

        // Avatar taps start the permission-then-picker path; done taps start validation and, if it
        // passes, the upload.
        switch (view.getId()) {

            case ViewIds.ivUserImage:
                requestImagePermissions();
                break;
            case ViewIds.btnDone:
                validateForm();
                break;

        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding must exist before setupToolbar and loadProfileData run, since both read from
        // it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_edit_profile);

        setupToolbar();

        loadProfileData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putSerializable("easy_image_photos_list", selectedImages);
    }

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {

        Intent intent = new Intent(context, EditProfileActivity.class);

        context.startActivity(intent);

    }

    /**
     * Converts the response into string pairs for preferences.saveSession. Values passed through
     * String.valueOf turn a null object into the text "null", while the name, email, image, dial
     * code and phone fields are stored as returned. The token type is stored under the key
     * "token_token".
     */
    final void saveUserSession(LoginRegisterAPIModel response) {
        HashMap<String, String> map = new HashMap<>();
        map.put("first_name", response.getUser().getFirstName());
        map.put("last_name", response.getUser().getLastName());
        map.put("average_ratings", String.valueOf(response.getUser().getAvg_rating()));
        map.put("email", response.getUser().getEmail());
        map.put("id", String.valueOf(response.getUser().getId()));
        map.put("user_image", response.getUser().getImage());
        map.put("dial_code", response.getUser().getDialCode());
        map.put("phone_number", response.getUser().getPhoneNo());
        map.put("language", String.valueOf(response.getUser().getLanguage_name()));
        map.put("language_id", String.valueOf(response.getUser().getLanguage()));
        map.put("token", String.valueOf(response.getToken().getToken()));
        map.put("token_token", String.valueOf(response.getToken().getType()));
        map.put("company_id", String.valueOf((response.getUser().getCompany().getId())));
        map.put("company_currency", String.valueOf((response.getUser().getCompany().getCurrency())));
        map.put("company_currency_symbol", String.valueOf((response.getUser().getCompany().getCurrencySymbol())));
        map.put("vehicle_id", String.valueOf((response.getVehicle().getId())));
        map.put("vehicle_type_id", String.valueOf((response.getVehicle().getTypeId())));
        map.put("vehicle_manufacturer", String.valueOf((response.getVehicle().getManufacturer())));
        map.put("vehicle_color", String.valueOf((response.getVehicle().getColor())));
        map.put("vehicle_image", String.valueOf((response.getVehicle().getImage())));
        map.put("vehicle_number_plate", String.valueOf((response.getVehicle().getNumberPlate())));
        map.put("vehicle_model_name", String.valueOf((response.getVehicle().getModelName())));

        preferences.saveSession(map);
    }

    /**
     * Uses only the first returned file. It is replaced by a compressed copy, which is then shown
     * in the avatar. If compression throws IOException, profileImage keeps the uncompressed
     * original and the avatar is not refreshed.
     */
    final void onImagesSelected(List<File> imageFiles) {

        Logger.log("Path : " + imageFiles.get(0).getAbsolutePath());

        profileImage = imageFiles.get(0);

        try {
            profileImage = new Compressor(this).compressToFile(profileImage);
            ImageLoader.loadImage(Glide.with(this), profileImage, binding.avatarView);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
