/*
 * Edits the bank account fields of the driver's profile. onCreate binds the layout, sets up the
 * toolbar, attaches the watchers and the done-button listener, then fetches the profile without a
 * progress indicator through EditBankDetailsLoadCallback. A tap on done runs validateForm, which
 * calls updateProfile only when all checks pass. updateProfile posts the three trimmed fields to
 * the edit-profile endpoint with EditBankDetailsSaveCallback. saveProfileData copies user, token,
 * company and vehicle fields into the session preferences; it is not called inside this class.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import taxi.driver.app.DrawableIds;
import app.LayoutIds;
import taxi.driver.app.MenuIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.EditBankDetailsBinding;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.ErrorClearingWatcher;

import java.util.HashMap;

public class EditBankDetailsActivity extends BaseActivity implements View.OnClickListener {

    EditBankDetailsBinding binding;

    private void fetchProfile() {
        ApiRequest apiRequest = new ApiRequest(this, "driver/getprofile");
        // Progress display is turned off, so the initial profile load runs without blocking the
        // form.
        apiRequest.setShowProgress(false);
        apiRequest.setCallback(new EditBankDetailsLoadCallback(this));
        apiRequest.execute(new HashMap<String, String>());
    }

    /**
     * Besides the error-clearing watchers, this registers the activity as the done button's click
     * listener.
     */
    private void addTextWatchers() {
        binding.accountNameEdit.addTextChangedListener(new ErrorClearingWatcher(
                binding.accountNameEdit, binding.accountNameLayout));
        binding.accountNumberEdit.addTextChangedListener(new ErrorClearingWatcher(
                binding.accountNumberEdit, binding.accountNumberLayout));
        binding.bankNameEdit.addTextChangedListener(new ErrorClearingWatcher(
                binding.bankNameEdit, binding.bankNameLayout));
        binding.doneButton.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(getString(StringIds.edit_bank_details));
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
            bar.setHomeAsUpIndicator(DrawableIds.ic_vector_back);
            bar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new EditBankDetailsBackListener(this));
    }

    /**
     * Checks run in order and stop at the first failure, which gets the error and the focus. The
     * account number must be at least 6 characters after trimming, and only its length is checked.
     * Example: " 12345 " trims to 5 characters and fails, while "123456" passes.
     */
    private void validateForm() {
        if (binding.accountNameEdit.getText().toString().trim().isEmpty()) {
            binding.accountNameLayout.setError(getString(StringIds.validation_account_name));
            binding.accountNameEdit.requestFocus();
        } else if (binding.accountNumberEdit.getText().toString().trim().isEmpty()) {
            binding.accountNumberLayout.setError(getString(StringIds.validation_account_number));
            binding.accountNumberEdit.requestFocus();
        } else if (binding.accountNumberEdit.getText().toString().trim().length() < 6) {
            binding.accountNumberLayout.setError(getString(StringIds.validation_invalid_account_number));
            binding.accountNumberEdit.requestFocus();
        } else if (binding.bankNameEdit.getText().toString().trim().isEmpty()) {
            binding.bankNameLayout.setError(getString(StringIds.validation_bank_name));
            binding.bankNameEdit.requestFocus();
        } else {
            updateProfile();
        }
    }

    /**
     * This is public and sends whatever the fields hold, so a caller that skips validateForm also
     * skips its checks.
     */
    public void updateProfile() {
        ApiRequest apiRequest = new ApiRequest(this, "driver/editprofile");
        apiRequest.setCallback(new EditBankDetailsSaveCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("account_name", binding.accountNameEdit.getText().toString().trim());
        params.put("account_number", binding.accountNumberEdit.getText().toString().trim());
        params.put("bank_name", binding.bankNameEdit.getText().toString().trim());
        apiRequest.execute(params);
    }

    @Override
    public void onClick(View view) {
        // Only the done button is handled.
        if (view.getId() == ViewIds.btnDone) {
            validateForm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_edit_bank_details);
        setupToolbar();
        addTextWatchers();
        // The fetch starts after the watchers are attached.
        fetchProfile();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    /**
     * Opens the screen with no extras; its data comes from the profile fetch.
     */
    public static void start(Context context) {
        android.content.Intent intent = new android.content.Intent(context, EditBankDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Requires the model's user, token, company and vehicle to be non-null, or the getter chains
     * throw. Fields wrapped in String.valueOf store the text "null" when the value is null. The
     * unwrapped ones (names, email, user image, dial code and phone) are put in exactly as
     * returned. The whole map is then passed to saveSession in one call.
     */
    final void saveProfileData(LoginRegisterAPIModel registerAPIModel) {
        HashMap<String, String> data = new HashMap<>();
        data.put("first_name", registerAPIModel.getUser().getFirstName());
        data.put("last_name", registerAPIModel.getUser().getLastName());
        data.put("average_ratings", String.valueOf(registerAPIModel.getUser().getAvg_rating()));
        data.put("email", registerAPIModel.getUser().getEmail());
        data.put("id", String.valueOf(registerAPIModel.getUser().getId()));
        data.put("user_image", registerAPIModel.getUser().getImage());
        data.put("dial_code", registerAPIModel.getUser().getDialCode());
        data.put("phone_number", registerAPIModel.getUser().getPhoneNo());
        data.put("language", String.valueOf(registerAPIModel.getUser().getLanguage_name()));
        data.put("language_id", String.valueOf(registerAPIModel.getUser().getLanguage()));

        // The token's type is stored under the key "token_token".
        data.put("token", String.valueOf(registerAPIModel.getToken().getToken()));
        data.put("token_token", String.valueOf(registerAPIModel.getToken().getType()));

        //organization related info
        data.put("company_id", String.valueOf(registerAPIModel.getUser().getCompany().getId()));
        data.put("company_currency", String.valueOf(registerAPIModel.getUser().getCompany().getCurrency()));
        data.put("company_currency_symbol", String.valueOf(registerAPIModel.getUser().getCompany().getCurrencySymbol()));

        //vehicle related info
        data.put("vehicle_id", String.valueOf(registerAPIModel.getVehicle().getId()));
        data.put("vehicle_type_id", String.valueOf(registerAPIModel.getVehicle().getTypeId()));
        data.put("vehicle_manufacturer", String.valueOf(registerAPIModel.getVehicle().getManufacturer()));
        data.put("vehicle_color", String.valueOf(registerAPIModel.getVehicle().getColor()));
        data.put("vehicle_image", String.valueOf(registerAPIModel.getVehicle().getImage()));
        data.put("vehicle_number_plate", String.valueOf(registerAPIModel.getVehicle().getNumberPlate()));
        data.put("vehicle_model_name", String.valueOf(registerAPIModel.getVehicle().getModelName()));
        preferences.saveSession(data);
    }
}
