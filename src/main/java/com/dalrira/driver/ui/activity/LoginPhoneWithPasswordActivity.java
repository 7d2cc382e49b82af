/*
 * Password login screen reached with a dial code, phone number and flag icon passed as intent
 * extras. The Go button validates the phone and password fields and posts them, with device
 * details, to driver/login. The forgot-password link first confirms in a dialog; the request to
 * driver/forgotpassword is built by requestForgotPassword. Both requests read a device id from
 * preferences, so continueWithDeviceToken fetches a Firebase instance id first when none is
 * stored. This class builds the requests, and callback objects created here receive the results
 * and the completed tasks.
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

import app.resources.BaseActivity;
import com.dalrira.driver.R;
import com.dalrira.driver.databinding.ForgotPasswordBindingBase;
import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.karumi.dexter.Dexter;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

public class LoginPhoneWithPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views of the password layout. In this layout etNewPassword holds the phone number, etPhone
     * holds the password, and tilNewPassword shows the password error.
     */
    ForgotPasswordBindingBase binding;
    /**
     * Dial code from the intent extra. It is sent as dial_code in both requests and shown in the
     * forgot-password dialog.
     */
    String dialCode;
    /**
     * Phone number as passed in the intent. It prefills the phone field and is what the
     * forgot-password dialog displays, even if the field is edited later.
     */
    String mobileNumber;

    // region Overrides
    @Override
    public void onClick(View v) {
        // Go runs validation and then login. The forgot-password link only opens the confirmation
        // dialog, and nothing is sent from here.
        switch (v.getId()) {
            case R.id.btnGo:
                validateAndLogin();
                break;
            case R.id.tvForgotPassword:
                showForgotPasswordDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_phone_with_password);
        // readIntentExtras must run after setContentView because it writes into the bound views
        // and registers the click listeners.
        readIntentExtras();
        // Asked early because the login and forgot-password requests add device details only while
        // phone-state permission is granted.
        requestPhonePermission();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Whatever animation ids a caller passes, the slide-in-right and slide-out-left pair is
        // applied instead.
        super.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
    // endregion

    // region Methods
    private void validateAndLogin() {
        // Clears any earlier password error so that only the current check can show one.
        binding.tilNewPassword.setError(null);
        String phoneNumber = binding.etNewPassword.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty phone, then a phone shorter
        // than 8 characters, then an empty password. For example, a trimmed phone of 1234567 has 7
        // characters, so it gets the invalid-phone message and the password is not checked.
        if (phoneNumber.isEmpty()) {
            messageHelper.showMessage(binding.btnGo,
                    getString(R.string.validation_phone));
            binding.etNewPassword.requestFocus();
        } else if (phoneNumber.length() < 8) {
            messageHelper.showMessage(binding.btnGo,
                    getString(R.string.validation_invalid_phone));
            binding.etNewPassword.requestFocus();
        } else if (binding.etPhone.getText().toString().trim().isEmpty()) {
            // The phone checks show a message anchored to the Go button, but a missing password is
            // shown as an inline error on the password input.
            binding.tilNewPassword.setError(getString(R.string.validation_password));
            binding.etPhone.requestFocus();
        } else {
            // true selects the login request once a device id is available.
            continueWithDeviceToken(true);
        }
    }

    /**
     * Sends the login request (needLogin true) or the forgot-password request, but only after a
     * device id exists. When none is stored it asks Firebase for the instance id and passes
     * needLogin to LoginTokenCompleteListener, which receives the finished task; otherwise it
     * sends at once.
     */
    final void continueWithDeviceToken(final boolean needLogin) {
        if (TextUtils.isEmpty(preferences.getDeviceId())) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                    new LoginTokenCompleteListener(this, needLogin));
        } else {
            if (needLogin) {
                loginWithPassword();
            } else {
                requestForgotPassword();
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's navigation icon is handled by LoginBackClickListener, not by the options
        // menu's home item.
        binding.toolbar.toolbar.setNavigationOnClickListener(new LoginBackClickListener(this));
    }

    final void loginWithPassword() {
        // Builds the driver/login request; LoginResponseCallback receives the server reply.
        ApiRequest request = new ApiRequest(this, "driver/login");
        request.setCallback(new LoginResponseCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // The phone number comes from etNewPassword and the password from etPhone, the same fields
        // that validateAndLogin checked.
        params.put("phone_no", binding.etNewPassword.getText().toString().trim());
        params.put("dial_code", dialCode);
        params.put("password",
                binding.etPhone.getText().toString().trim());
        // language falls back to 1 when no language_id has been saved.
        params.put("language", preferences.getString("language_id", "1"));
        // Device details are attached only when phone-state permission is granted. Without it the
        // request has no device_info, app_version, os_version or manufacturer keys.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            params.put("device_info", AppUtils.getDeviceInfo((Context) this));
            params.put("app_version", "1.0.8");
            params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer is sent as an empty string, so the key is still present whenever
            // this block runs.
            if (manufacturer == null) {
                manufacturer = "";
            }
            params.put("manufacturer", manufacturer);
        }
        // device_id is read here, so it must already be stored; continueWithDeviceToken is the
        // path that ensures this.
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        request.execute(params);
    }

    final void requestForgotPassword() {
        // Forgot-password request with the same phone and device fields as login but no password
        // or language; LoginOtpCallback receives the reply.
        ApiRequest request = new ApiRequest(this, "driver/forgotpassword");
        LoginOtpCallback callback = new LoginOtpCallback(this);
        request.setCallback(callback);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_no", binding.etNewPassword.getText().toString().trim());
        params.put("dial_code", dialCode);
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            params.put("device_info", AppUtils.getDeviceInfo((Context) this));
            params.put("app_version", "1.0.8");
            params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = "";
            }
            params.put("manufacturer", manufacturer);
        }
        request.execute(params);
    }

    final void saveUserSession(LoginRegisterAPIModel modelData) {
        // Copies the login response into preference keys, then writes them with saveSession and
        // commit. Values wrapped in String.valueOf become the text null when the field is null.
        // first_name, last_name, email, user_image, dial_code, phone_number and firebase_driver_id
        // keep the raw getter value.
        HashMap<String, String> preferenceMap = new HashMap<>();
        preferenceMap.put("first_name", modelData.getUser().getFirstName());
        preferenceMap.put("last_name", modelData.getUser().getLastName());
        preferenceMap.put("average_ratings", String.valueOf(modelData.getUser().getAvg_rating()));
        preferenceMap.put("email", modelData.getUser().getEmail());
        preferenceMap.put("id", String.valueOf(modelData.getUser().getId()));
        preferenceMap.put("user_image", modelData.getUser().getImage());
        preferenceMap.put("dial_code", modelData.getUser().getDialCode());
        preferenceMap.put("phone_number", modelData.getUser().getPhoneNo());
        // phone_verified is always set to Y here, whatever the response holds.
        preferenceMap.put("phone_verified", "Y");
        preferenceMap.put("language", String.valueOf(modelData.getUser().getLanguage_name()));
        preferenceMap.put("language_id", String.valueOf(modelData.getUser().getLanguage()));
        preferenceMap.put("is_rental", String.valueOf(modelData.getUser().getIsRental()));
        preferenceMap.put("is_outstation", String.valueOf(modelData.getUser().getIsOutstation()));
        preferenceMap.put("is_reward_enable", String.valueOf(modelData.getUser().getIsReward()));

        // token_token stores the token type, not the token itself.
        preferenceMap.put("token", String.valueOf(modelData.getToken().getToken()));
        preferenceMap.put("token_token", String.valueOf(modelData.getToken().getType()));
        // getCompany() and getVehicle() are used without null checks, so a response without them
        // throws NullPointerException before anything is saved.
        preferenceMap.put("company_id", String.valueOf(modelData.getUser().getCompany().getId()));
        preferenceMap.put("company_currency",
                String.valueOf(modelData.getUser().getCompany().getCurrency()));
        preferenceMap.put("company_currency_symbol",
                String.valueOf(modelData.getUser().getCompany().getCurrencySymbol()));
        preferenceMap.put("vehicle_id", String.valueOf(modelData.getVehicle().getId()));
        preferenceMap.put("vehicle_type_id", String.valueOf(modelData.getVehicle().getTypeId()));
        preferenceMap.put("vehicle_manufacturer",
                String.valueOf(modelData.getVehicle().getManufacturer()));
        preferenceMap.put("vehicle_color", String.valueOf(modelData.getVehicle().getColor()));
        preferenceMap.put("vehicle_image", String.valueOf(modelData.getVehicle().getImage()));
        preferenceMap.put("vehicle_number_plate",
                String.valueOf(modelData.getVehicle().getNumberPlate()));
        preferenceMap.put("vehicle_model_name",
                String.valueOf(modelData.getVehicle().getModelName()));
        preferenceMap.put("firebase_driver_id", modelData.getUser().getId());
        // The referral amounts and code are stored only when the saved is_refer_a_friend_enable
        // flag is Y. If the flag is missing it defaults to N and these keys are skipped.
        if ("Y".equals(preferences.getString("is_refer_a_friend_enable", "N"))) {
            preferenceMap.put("referral_amount", String.valueOf(modelData.getUser().getReferralAmount()));
            preferenceMap.put("reference_amount",
                    String.valueOf(modelData.getUser().getReferenceAmount()));
            preferenceMap.put("referral_code", String.valueOf(modelData.getUser().getReferralCode()));
        }
        // saveSession receives every key at once, and commit is called after it.
        preferences.saveSession(preferenceMap);
        preferences.commit();
    }

    final void showSubscriptionDialog() {
        // Cancelable dialog whose OK button hands off to RenewSubscriptionDialogListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Subscription");
        builder.setMessage("Please subscribes for subscription plan.");
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new RenewSubscriptionDialogListener(this));
        builder.create().show();
    }

    private void readIntentExtras() {
        dialCode = getIntent().getStringExtra("dial_code");
        mobileNumber = getIntent().getStringExtra("mobile_number");
        // Defaults to 0 when the extra is absent.
        int flagResourceID = getIntent().getIntExtra("flagResourceID", 0);
        // Starts a background Firebase token fetch at creation when no device id is stored, so one
        // may already be saved by the time the user taps Go.
        if (TextUtils.isEmpty(preferences.getDeviceId())) {
            fetchDeviceToken();
        }
        binding.ivFlag.setImageResource(flagResourceID);
        binding.tvCode.setText(dialCode);
        binding.etNewPassword.setText(mobileNumber);
        // The click listeners are registered here, so onClick only fires after this method has
        // run.
        binding.btnGo.setOnClickListener(this);
        binding.tvForgotPassword.setOnClickListener(this);
    }

    private void showForgotPasswordDialog() {
        // The message is the forgot-password text followed by the dial code, the space string and
        // the phone number from the intent.
        String message = getString(R.string.forgot_password_message);
        message = message + dialCode;
        message = message + getString(R.string.space);
        message = message + mobileNumber;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.confirm);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.cancel, new LoginDismissDialogListener(this));
        // Send OTP hands off to LoginRetryDialogListener; cancel goes to
        // LoginDismissDialogListener.
        builder.setPositiveButton(R.string.send_otp,
                new LoginRetryDialogListener(this));
        builder.create().show();
    }

    private void fetchDeviceToken() {
        // The result goes to FetchDeviceTokenListener, and no request is sent from this path.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                new FetchDeviceTokenListener(this));
    }

    private void requestPhonePermission() {
        // PasswordLoginPermissionListener receives the result.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_PHONE_STATE)
                .withListener(new PasswordLoginPermissionListener(this)).check();
    }

    /**
     * The extra keys here must match the ones readIntentExtras reads: dial_code, mobile_number and
     * flagResourceID.
     */
    public static void start(Activity activity, String dialCode, String phoneNumber,
                             int flagResourceID) {
        Intent intent = new Intent(activity, LoginPhoneWithPasswordActivity.class);
        intent.putExtra("dial_code", dialCode);
        intent.putExtra("mobile_number", phoneNumber);
        intent.putExtra("flagResourceID", flagResourceID);
        activity.startActivity(intent);
    }
    // endregion
}
