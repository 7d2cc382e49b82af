/*
 * Collects a one-time code and sends it to the dispatch/checkotp endpoint. On success it stores
 * the returned trip's id and drop-off coordinates, opens the trip pickup screen and closes itself.
 * The next button is enabled only while the OTP view reports a complete code. Leaving through back
 * finishes with RESULT_CANCELED.
 */
package com.telteren.bookingnormal.ui.activities.kiosk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.AnimResources;
import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.OtpBaseBinding;
import app.resources.BaseActivity;
import app.resources.base.listener.OtpListener;

import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ResponseCallback;

import java.util.HashMap;

import org.json.JSONObject;

public class OtpVerificationKioskActivity extends BaseActivity
        implements OtpListener, View.OnClickListener {

    /**
     * Data Binding
     */
    OtpBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and bindListeners, which both read from it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_otp_verification_kiosk);
        setupToolbar();
        bindListeners();
    }

    private void bindListeners() {
        binding.nextButton.setOnClickListener(this);
        binding.otpView.setOtpListener(this);
    }

    private void setupToolbar() {

        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.titleText.setText(StringIds.otp_booking_title);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The toolbar arrow goes through onBackPressed, so it also reports RESULT_CANCELED.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void submitOtp() {
        // A code that is blank after trimming shows an error at the OTP view; otherwise the
        // trimmed code is sent.
        if (binding.otpView.getOTP().trim().isEmpty())
            messageHelper.showMessage(binding.otpView, getString(StringIds.error_please_enter_otp));
        else requestOtpCheck(binding.otpView.getOTP().trim());
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == ViewIds.btn_next) {
            submitOtp();
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The animations passed in are ignored; transitions from this activity slide in from the
        // right and out to the left.
        super.overridePendingTransition(AnimResources.slide_in_right, AnimResources.slide_out_left);
    }

    private void requestOtpCheck(String otp) {

        HashMap<String, String> map = new HashMap<>();
        // The request body holds a single key, otp.
        map.put("otp", otp);

        ApiRequest apiRequest = new ApiRequest(this, "dispatch/checkotp");
        apiRequest.setCallback(new ResponseCallback() {
            @Override
            public void onFinished() {
                // onFinished shows the progress indicator, and both onSuccess and onFailure hide
                // it again.
                showProgress();
            }

            @Override
            public void onSuccess(int code, JSONObject response) {
                hideProgress();
                // Ride id is reset to 0 here and then replaced by the new trip id in
                // handleTripResponse, so this order matters.
                preferences.setRideId(0);
                preferences.setRequestActive(false);
                preferences.setTripStatus(2);
                handleTripResponse(response);
            }

            @Override
            public void onFailure(int code, String response) {
                hideProgress();
                messageHelper.showMessage(binding.nextButton, response);
            }
        });

        apiRequest.execute(map);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, OtpVerificationKioskActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onOtpStateChanged(boolean completed) {
        // Called by the OTP view as entry changes; it keeps next disabled until the code is
        // complete.
        binding.nextButton.setEnabled(completed);
    }

    private void handleTripResponse(JSONObject response) {

        JSONObject jsonObject = response.optJSONObject("Trip");

        // Values are read as strings from the response's Trip object.
        preferences.setRideId(jsonObject.optString("trip_id"));
        preferences.setDestinationLatitude(jsonObject.optString("dropoff_latitude"));
        preferences.setDestinationLongitude(jsonObject.optString("dropoff_longitude"));
        TripPickupActivity.start(this);
        // Finishing here takes this screen off the back stack once the pickup screen starts.
        finish();
    }
}
