/*
 * Verifies a one-time code sent to a phone number. The dial code and number arrive as intent
 * extras and are shown on screen. They are posted with the typed code and the stored language id
 * to "driver/verifyphone", and OtpVerificationResponseListener handles the response. A 50-second
 * countdown starts once the views are bound and is cancelled on destroy. saveUserSession and
 * showSubscriptionDialog are package-private, so the listener classes in this package can reach
 * them.
 */
package com.dalrira.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dalrira.driver.R;
import com.dalrira.driver.databinding.OtpBindingBase;
import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.ApiRequest;

import app.resources.BaseActivity;
import app.resources.base.listener.OtpListener;

import java.text.MessageFormat;
import java.util.HashMap;

public class OtpVerificationActivity extends BaseActivity implements OtpListener {

    OtpBindingBase binding;

    String dialCode;
    String mobileNumber;

    private CountDownTimer countDownTimer;

    boolean isForEditPhone;
    boolean isForSetNewPassword;

    /**
     * Opens the screen for a result under request code 292, and the caller's onActivityResult must
     * match that code; isForSetNewPassword stays false on this path.
     */
    public static void start(Activity activity, String dialCode, String mobileNumber) {
        Intent starter = new Intent(activity, OtpVerificationActivity.class);
        starter.putExtra("dial_code", dialCode);
        starter.putExtra("mobile_number", mobileNumber);
        activity.startActivityForResult(starter, 292);
    }

    /**
     * Uses the same request code 292 as start and adds the isForSetNewPassword flag, which
     * readIntentAndBindViews reads back.
     */
    public static void startForNewPassword(Activity activity, boolean isForSetNewPassword, String dialCode, String mobileNumber) {
        Intent starter = new Intent(activity, OtpVerificationActivity.class);
        starter.putExtra("dial_code", dialCode);
        starter.putExtra("mobile_number", mobileNumber);
        starter.putExtra("isForSetNewPassword", isForSetNewPassword);
        activity.startActivityForResult(starter, 292);
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_CANCELED before finishing, so the caller waiting on request code 292 sees
        // the flow as abandoned.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_verification);

        // Both setup calls dereference binding, so setContentView must run before them.
        setupToolbar();
        readIntentAndBindViews();
        startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps further ticks and the finish callback away from a destroyed activity;
        // the null check covers a destroy that happens before startTimer ran.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Ignores the animations passed in and always substitutes slide-in-right and slide-out-left,
     * so every transition requested on this activity looks the same.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Sends the code with the dial code and number taken from the intent; the language falls back
     * to "1" when no language_id preference is stored.
     */
    private void verifyOtp(String otp) {
        HashMap<String, String> map = new HashMap<>();
        map.put("otp", otp);
        map.put("dial_code", dialCode);
        map.put("phone_no", mobileNumber);
        map.put("language", preferences.getString("language_id", "1"));
        ApiRequest request = new ApiRequest(this, "driver/verifyphone");
        request.setCallback(new OtpVerificationResponseListener(this));
        request.execute(map);
    }

    void startTimer() {
        // 50000 ms at a 1000 ms interval gives about 50 ticks before finishing; the started timer
        // is kept in the field so onDestroy can cancel it.
        long duration = 50000;
        countDownTimer = new ResendCountDownTimer(this, duration, 1000).start();
    }

    private void readIntentAndBindViews() {
        dialCode = getIntent().getStringExtra("dial_code");
        mobileNumber = getIntent().getStringExtra("mobile_number");
        // Neither start helper puts this extra, so it reads false unless some other caller adds
        // it.
        isForEditPhone = getIntent().getBooleanExtra("isForEditPhone", false);
        isForSetNewPassword = getIntent().getBooleanExtra("isForSetNewPassword", false);

        // Joins the dial code, the space string resource and the number; with "+1", a single space
        // and "5550100" it shows "+1 5550100", and a missing extra prints as "null".
        binding.tvMobileNumber.setText(MessageFormat.format("{0}{1}{2}", dialCode, getString(R.string.space), mobileNumber));
        binding.btnNext.setOnClickListener(new OtpConfirmClickListener(this));
        binding.tvResend.setOnClickListener(new OtpResendClickListener(this));
        binding.tvEdit.setOnClickListener(new OtpDoneClickListener(this));
        // OTP-view state changes come back to this activity through onOtpStateChanged.
        binding.otpView.setOtpListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the toolbar options are applied only when it
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.toolbar.setNavigationOnClickListener(new OtpBackClickListener(this));
    }

    /**
     * Cancelable, so back or an outside tap closes it without running
     * RenewSubscriptionDialogListener2, which only the OK button triggers.
     */
    void showSubscriptionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Subscription");
        builder.setMessage("Please subscribes for subscription plan.");
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new RenewSubscriptionDialogListener2(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    void validateAndVerify() {
        // The code is trimmed both for the check and for the request, so input that is only
        // whitespace counts as empty and never reaches the server.
        if (binding.otpView.getOTP().trim().isEmpty()) {
            messageHelper.showMessage(binding.otpView, getString(R.string.error_please_enter_otp));
        } else {
            verifyOtp(binding.otpView.getOTP().trim());
        }
    }

    @Override
    public void onOtpStateChanged(boolean enabled) {
        binding.btnNext.setEnabled(enabled);
    }

    /**
     * Posts the new dial code and number to "driver/changephonenumber"; unlike verifyOtp it sends
     * no language field.
     */
    void changePhoneNumber(String dialCode, String phoneNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", dialCode);
        params.put("phone_no", phoneNumber);
        ApiRequest request = new ApiRequest(this, "driver/changephonenumber");
        request.setCallback(new OtpResendResponseListener(this));
        request.execute(params);
    }

    /**
     * Flattens the user, token, company and vehicle from the response into string pairs. Values
     * wrapped in String.valueOf become the text "null" when absent, while the names, email, image,
     * dial code, phone and phone_verified are stored as returned. A null user, token, vehicle or
     * company throws here.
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
        // The same user id is stored under both "id" and "firebase_driver_id".
        paramsSession.put("firebase_driver_id", registerAPIModel.getUser().getId());

        // Referral fields are saved only when the stored flag is exactly "Y"; a missing flag
        // defaults to "N" and skips them.
        if ("Y".equals(preferences.getString("is_refer_a_friend_enable", "N"))) {
            paramsSession.put("referral_amount", String.valueOf(registerAPIModel.getUser().getReferralAmount()));
            paramsSession.put("reference_amount", String.valueOf(registerAPIModel.getUser().getReferenceAmount()));
            paramsSession.put("referral_code", String.valueOf(registerAPIModel.getUser().getReferralCode()));
        }

        preferences.saveSession(paramsSession);
        preferences.commit();
        // Logged-in is set only after the session map has been saved and committed.
        preferences.setLoggedIn(true);
    }

}
