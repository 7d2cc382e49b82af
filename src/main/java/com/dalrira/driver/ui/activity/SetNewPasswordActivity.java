/*
 * Lets the driver set a new password and submits it to "driver/setnewpassword". Both fields are
 * checked when they lose focus and again on submit, and errors appear on their text-input layouts.
 * Before sending, a stored device id is required. If none is stored, a Firebase instance-id
 * request is made instead, once at startup and again at submit. SetPasswordCallback handles the
 * response, calling saveUserSession and, when the response asks for it, showSubscriptionDialog.
 */
package com.dalrira.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalrira.driver.R;
import com.dalrira.driver.databinding.ChangePasswordBinding;
import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ErrorClearingWatcher;

import app.resources.BaseActivity;

import java.util.HashMap;

public class SetNewPasswordActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Package-private, so SetPasswordCallback can show failure messages on its root view.
     */
    ChangePasswordBinding binding;

    private String resetToken;

    @Override
    public void onClick(View v) {
        // Only the go button starts validation and submission.
        if (v.getId() == R.id.btnGo) {
            validateAndSubmit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_new_password);

        setupToolbar();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }

    /**
     * A field is checked only when it loses focus; gaining focus does nothing. Each error is
     * cleared first, so a field corrected since its last check loses the old message.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.etNewPassword:
                if (!hasFocus) {
                    binding.tilNewPassword.setError(null);
                    if (binding.etNewPassword.getText().toString().trim().isEmpty()) {
                        binding.tilNewPassword.setError(getString(R.string.validation_new_password));
                    }
                }
                break;

            case R.id.etConfirmPassword:
                if (!hasFocus) {
                    binding.tilConfirmPassword.setError(null);
                    if (binding.etConfirmPassword.getText().toString().trim().isEmpty()) {
                        binding.tilConfirmPassword.setError(getString(R.string.validation_confirm_password));
                    } else if (!binding.etConfirmPassword.getText().toString().trim().equals(binding.etNewPassword.getText().toString().trim())) {
                        binding.tilConfirmPassword.setError(getString(R.string.validation_con_password_not_match));
                    }
                }
                break;
        }
    }

    /**
     * Submits at once when a device id is stored. Otherwise it requests the Firebase instance id
     * and hands the result to TokenCompleteListener, and nothing is sent from here on that path.
     */
    private void checkDeviceTokenAndSubmit() {
        if (TextUtils.isEmpty(preferences.getDeviceId())) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenCompleteListener(this));
        } else {
            submitNewPassword();
        }
    }

    /**
     * Starts the same instance-id request as checkDeviceTokenAndSubmit, but with
     * FirebaseTokenListener as the completion handler.
     */
    private void fetchFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new FirebaseTokenListener(this));
    }

    private void initViews() {
        resetToken = getIntent().getStringExtra("token");
        // Starts the token request as soon as the screen opens when no device id is stored, ahead
        // of any submit.
        if (TextUtils.isEmpty(preferences.getDeviceId())) {
            fetchFirebaseToken();
        }
        // Each watcher is given its own field and the layout that shows that field's error.
        binding.etNewPassword.addTextChangedListener(new ErrorClearingWatcher(binding.etNewPassword, binding.tilNewPassword));
        binding.etConfirmPassword.addTextChangedListener(new ErrorClearingWatcher(binding.etConfirmPassword, binding.tilConfirmPassword));
        binding.etNewPassword.setOnFocusChangeListener(this);
        binding.etConfirmPassword.setOnFocusChangeListener(this);
        binding.btnGo.setOnClickListener(this);
    }

    /**
     * Package-private, so listener classes in this package can call it. It always sends the
     * trimmed new password, the stored device id, device type "A" and the language id, which falls
     * back to "1".
     */
    void submitNewPassword() {
        ApiRequest request = new ApiRequest(this, "driver/setnewpassword");
        request.setCallback(new SetPasswordCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("newpass", binding.etNewPassword.getText().toString().trim());
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        params.put("language", preferences.getString("language_id", "1"));

        // Device details are added only when READ_PHONE_STATE is granted; otherwise the request
        // carries just the four base fields.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            params.put("device_info", AppUtils.getDeviceInfo((Context) this));
            params.put("app_version", "1.0.8");
            // The SDK level is sent as text, so API level 29 becomes "29".
            final int OSVersion = Build.VERSION.SDK_INT;
            String OS = String.valueOf(OSVersion);
            params.put("os_version", OS);
            String Manufacturer;
            // A null manufacturer is sent as an empty string rather than left out.
            if (Build.MANUFACTURER != null) {
                Manufacturer = Build.MANUFACTURER;
            } else {
                Manufacturer = "";
            }
            params.put("manufacturer", Manufacturer);
        }

        request.execute(params);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.transparentToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the toolbar options are applied only when it
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.transparentToolbar.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    /**
     * Cancelable, so it can be closed without the OK button. Only OK runs
     * SubscriptionDialogListener, which finishes this screen and opens the renewal list.
     */
    void showSubscriptionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Subscription");
        builder.setMessage("Please subscribes for subscription plan.");
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new SubscriptionDialogListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Clears both errors, then checks in order: empty new password, empty confirmation, mismatch.
     * Only the first failure is shown, and its field takes focus. Input that passes all three goes
     * on to the device-token check.
     */
    private void validateAndSubmit() {
        binding.tilNewPassword.setError(null);
        binding.tilConfirmPassword.setError(null);
        if (binding.etNewPassword.getText().toString().trim().isEmpty()) {
            binding.tilNewPassword.setError(getString(R.string.validation_new_password));
            binding.etNewPassword.requestFocus();
        } else if (binding.etConfirmPassword.getText().toString().trim().isEmpty()) {
            binding.tilConfirmPassword.setError(getString(R.string.validation_confirm_password));
            binding.etConfirmPassword.requestFocus();
        } else if (!binding.etConfirmPassword.getText().toString().trim().equals(binding.etNewPassword.getText().toString().trim())) {
            binding.tilConfirmPassword.setError(getString(R.string.validation_con_password_not_match));
            binding.etConfirmPassword.requestFocus();
        } else {
            checkDeviceTokenAndSubmit();
        }
    }

    /**
     * Plain startActivity with no extras and no result expected.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, SetNewPasswordActivity.class);
        activity.startActivity(starter);
    }

    /**
     * Maps the response the same way as OtpVerificationActivity.saveUserSession but does not set
     * logged-in; SetPasswordCallback does that after this returns. A null user, token, vehicle or
     * company throws here, and SetPasswordCallback catches the exception.
     */
    void saveUserSession(LoginRegisterAPIModel registerAPIModel) {
        HashMap<String, String> paramsSession = new HashMap<>();
        paramsSession.put("first_name", registerAPIModel.getUser().getFirstName());
        paramsSession.put("last_name", registerAPIModel.getUser().getLastName());
        paramsSession.put("average_ratings", String.valueOf(registerAPIModel.getUser().getAvg_rating()));
        paramsSession.put("email", registerAPIModel.getUser().getEmail());
        paramsSession.put("id", String.valueOf(registerAPIModel.getUser().getId()));
        paramsSession.put("user_image", registerAPIModel.getUser().getImage());
        paramsSession.put("dial_code", registerAPIModel.getUser().getDialCode());
        paramsSession.put("phone_number", registerAPIModel.getUser().getPhoneNo());
        paramsSession.put("phone_verified", registerAPIModel.getUser().getPhoneVerified());
        paramsSession.put("language", String.valueOf(registerAPIModel.getUser().getLanguage_name()));
        paramsSession.put("language_id", String.valueOf(registerAPIModel.getUser().getLanguage()));
        paramsSession.put("is_rental", String.valueOf(registerAPIModel.getUser().getIsRental()));
        paramsSession.put("is_outstation", String.valueOf(registerAPIModel.getUser().getIsOutstation()));
        paramsSession.put("is_reward_enable", String.valueOf(registerAPIModel.getUser().getIsReward()));
        paramsSession.put("token", String.valueOf(registerAPIModel.getToken().getToken()));
        paramsSession.put("token_token", String.valueOf(registerAPIModel.getToken().getType()));
        paramsSession.put("company_id", String.valueOf(registerAPIModel.getUser().getCompany().getId()));
        paramsSession.put("company_currency", String.valueOf(registerAPIModel.getUser().getCompany().getCurrency()));
        paramsSession.put("company_currency_symbol", String.valueOf(registerAPIModel.getUser().getCompany().getCurrencySymbol()));
        paramsSession.put("vehicle_id", String.valueOf(registerAPIModel.getVehicle().getId()));
        paramsSession.put("vehicle_type_id", String.valueOf(registerAPIModel.getVehicle().getTypeId()));
        paramsSession.put("vehicle_manufacturer", String.valueOf(registerAPIModel.getVehicle().getManufacturer()));
        paramsSession.put("vehicle_color", String.valueOf(registerAPIModel.getVehicle().getColor()));
        paramsSession.put("vehicle_image", String.valueOf(registerAPIModel.getVehicle().getImage()));
        paramsSession.put("vehicle_number_plate", String.valueOf(registerAPIModel.getVehicle().getNumberPlate()));
        paramsSession.put("vehicle_model_name", String.valueOf(registerAPIModel.getVehicle().getModelName()));
        paramsSession.put("firebase_driver_id", registerAPIModel.getUser().getId());

        // Referral fields are saved only when the stored flag is exactly "Y"; a missing flag
        // defaults to "N".
        if ("Y".equals(preferences.getString("is_refer_a_friend_enable", "N"))) {
            paramsSession.put("referral_amount", String.valueOf(registerAPIModel.getUser().getReferralAmount()));
            paramsSession.put("reference_amount", String.valueOf(registerAPIModel.getUser().getReferenceAmount()));
            paramsSession.put("referral_code", String.valueOf(registerAPIModel.getUser().getReferralCode()));
        }

        preferences.saveSession(paramsSession);
        preferences.commit();
    }
}
