/*
 * Phone-number entry screen where the user picks a country code, types a number and taps Go. With
 * no saved session the number goes to driver/phonelogin, after a Firebase device id is fetched if
 * none is stored. With a session it goes to driver/changephonenumber instead. The country picker,
 * the Firebase listeners and the request callbacks are separate objects that are given this
 * activity. On Android 5.0 and later, window transitions animate the phone row and the back icon.
 * The screen closes on resume once a session exists.
 */
package com.dalrira.driver.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.resources.BaseActivity;
import com.dalrira.driver.R;
import com.dalrira.driver.databinding.LoginPhoneBindingBase;
import com.dalrira.driver.ui.models.LoginRegisterAPIModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;

import com.countrypicker.Country;
import com.countrypicker.CountryPickerDialog;

import java.util.HashMap;

public class LoginWithPhone extends BaseActivity implements View.OnClickListener {

    LoginPhoneBindingBase binding;
    /**
     * Created once in setupViews and reused for every show.
     */
    CountryPickerDialog countryPicker;
    /**
     * Dial code sent with every request. It is set from the intent and then replaced by the
     * default country in onCreate.
     */
    String dialCode = "";
    int flagResourceId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 292 is used; its mobileNumber extra replaces
        // the text in the phone field.
        if (requestCode == 292 && resultCode == RESULT_OK) {
            String mobileNumber = data.getStringExtra("mobileNumber");
            binding.etPhoneNo.setText(mobileNumber);
        }
    }

    @Override
    public void onClick(View v) {
        // The flag icon and the code text both open the same country picker.
        switch (v.getId()) {
            case R.id.btnGo:
                validateAndProceed();
                break;
            case R.id.ivFlag:
            case R.id.tvCode:
                showCountryPicker();
                break;
            case R.id.ivback:
                goBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_login_with_phone);
        // setupViews runs before setDefaultCountry, so the Malaysia defaults overwrite the
        // dialCode and flag read from the intent.
        setupViews();
        // Window transitions need API 21, so older devices skip them.
        if (Build.VERSION.SDK_INT >= 21) {
            setupTransitions();
        }
        setDefaultCountry();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a session was saved while this screen was in the background, it closes on return.
        if (AppUtils.isLoggedIn(preferences)) {
            finish();
        }
    }

    // region Methods
    private void validateAndProceed() {
        // Checks stop at the first failure: empty first, then shorter than 8 characters. For
        // example, 12345 has 5 characters and gets the invalid-phone message.
        String phoneNumber = binding.etPhoneNo.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            messageHelper.showMessage(binding.btnGo, getString(R.string.validation_phone));
            binding.etPhoneNo.requestFocus();
        } else if (phoneNumber.length() < 8) {
            messageHelper.showMessage(binding.btnGo, getString(R.string.validation_invalid_phone));
            binding.etPhoneNo.requestFocus();
        } else if (!AppUtils.isLoggedIn(preferences)) {
            ensureDeviceIdThenLogin(dialCode, phoneNumber);
        } else {
            changePhoneNumber(dialCode, phoneNumber);
        }
    }

    private void setupViews() {
        dialCode = getIntent().getStringExtra("dialCode");
        flagResourceId = getIntent().getIntExtra("flagResourceID", 0);
        // Fetches a Firebase token early when none is stored, so a later Go tap may not have to
        // wait for one.
        if (TextUtils.isEmpty(preferences.getDeviceId())) {
            fetchDeviceToken();
        }
        binding.tvCode.setText(dialCode);
        binding.ivFlag.setImageResource(flagResourceId);
        // The picker's selection goes to CountryPickerListener, which holds this activity.
        countryPicker = CountryPickerDialog.newInstance(getString(R.string.select_country));
        countryPicker.setListener(new CountryPickerListener(this));
        binding.ivFlag.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.btnGo.setOnClickListener(this);
    }

    private void setDefaultCountry() {
        // Looks up the default country by name and shows its dial code and flag; the lookup result
        // is used without a null check.
        Country country = Country.getCountryByName("Malaysia");
        dialCode = country.getDialCode();
        flagResourceId = country.getFlag();
        binding.ivFlag.setImageResource(flagResourceId);
        binding.tvCode.setText(dialCode);
    }

    private void setupTransitions() {
        SharedEnterTransitionListener sharedEnterTransitionListener =
                new SharedEnterTransitionListener(this);
        SharedReturnTransitionListener sharedReturnTransitionListener =
                new SharedReturnTransitionListener(this);
        SharedExitTransitionListener sharedExitTransitionListener =
                new SharedExitTransitionListener(this);
        SharedReenterTransitionListener sharedReenterTransitionListener =
                new SharedReenterTransitionListener(this);
        ChangeBounds enterTransition = new ChangeBounds();

        // Shared-element enter changes bounds over 1000 ms and decelerates strongly (factor 4).
        // SharedEnterTransitionListener hides the back icon at the start and reveals it at the
        // end.
        enterTransition.setDuration(1000);
        enterTransition.setInterpolator(new DecelerateInterpolator(4));
        enterTransition.addListener(sharedEnterTransitionListener);
        getWindow().setSharedElementEnterTransition(enterTransition);
        // Shared-element return runs over 1000 ms; its listener hides the keyboard and the input
        // when it starts.
        ChangeBounds returnTransition = new ChangeBounds();
        returnTransition.setDuration(1000);
        returnTransition.addListener(sharedReturnTransitionListener);
        getWindow().setSharedElementReturnTransition(returnTransition);
        // Exit and reenter both slide only the llphone view to the left over 700 ms; they differ
        // only in interpolator strength and listener.
        Slide slideTransition = new Slide(Gravity.LEFT);
        slideTransition.setDuration(700);
        slideTransition.addListener(sharedExitTransitionListener);
        slideTransition.addTarget(R.id.llphone);
        slideTransition.setInterpolator(new DecelerateInterpolator());
        getWindow().setExitTransition(slideTransition);
        Slide slideTransition1 = new Slide(Gravity.LEFT);
        slideTransition1.setDuration(700);
        slideTransition1.addListener(sharedReenterTransitionListener);
        slideTransition1.setInterpolator(new DecelerateInterpolator(2));
        slideTransition1.addTarget(R.id.llphone);
        getWindow().setReenterTransition(slideTransition1);
    }
    // endregion

    // region Navigation
    private void showCountryPicker() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // Checks both tags so the picker is not added again while one is already shown under
            // either name.
            Fragment prev0 = fm.findFragmentByTag("COUNTRY_PICKER");
            Fragment prev1 = fm.findFragmentByTag("COUNTRY_PICKER_CODE");
            if (prev0 == null && prev1 == null) {
                countryPicker.show(fm, "COUNTRY_PICKER");
            }
        } catch (Exception ex) {
            // Any exception from the fragment lookup or the show is printed and dropped, and the
            // screen stays as it was.
            ex.printStackTrace();
        }

    }

    /**
     * Uses the base class back handling.
     */
    void goBack() {
        super.onBackPressed();
    }

    /**
     * Builds the driver/phonelogin request; LoginWithPhoneResponseHandler receives the reply
     * together with the dial code and number.
     */
    final void sendPhoneLogin(String dialCode, String phoneNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", dialCode);
        params.put("phone_no", phoneNo);
        // device_id is read from preferences, so this should only be reached once an id is stored
        // or has just been fetched.
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        // language falls back to 1 when no language_id is saved.
        params.put("language", preferences.getString("language_id", "1"));
        // Device details are added only when phone-state permission is granted; otherwise those
        // four keys are absent.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            params.put("device_info", AppUtils.getDeviceInfo((Context) this));
            params.put("app_version", "1.0.8");
            params.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            String manufacturer = Build.MANUFACTURER;
            // A null manufacturer is sent as an empty string.
            if (manufacturer == null) {
                manufacturer = "";
            }

            params.put("manufacturer", manufacturer);
        }
        ApiRequest driverLogin = new ApiRequest(this, "driver/phonelogin");
        driverLogin.setCallback(new LoginWithPhoneResponseHandler(this, dialCode, phoneNo));
        driverLogin.execute(params);
    }

    final void showVehicleAssignDialog(String phoneNumber) {
        // Cancelable dialog whose OK button passes the phone number to
        // AddVehicleDialogClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.vehicle_assign);
        builder.setMessage(R.string.vehicle_assign_message);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new AddVehicleDialogClickListener(this, phoneNumber));
        builder.create().show();
    }

    private void fetchDeviceToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                new LoginWithPhoneTokenListener(this));
    }

    private void ensureDeviceIdThenLogin(final String dialCode, final String phoneNo) {
        // Without a stored device id, the login waits on the Firebase task and LoginTokenListener
        // receives the dial code and number. Otherwise the request is sent immediately.
        if (TextUtils.isEmpty(preferences.getDeviceId())) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                    new LoginTokenListener(this, dialCode, phoneNo));
        } else {
            sendPhoneLogin(dialCode, phoneNo);
        }
    }

    final void saveTokenSession(LoginRegisterAPIModel modelData) {
        // Stores only the token and its type, under token and token_token, through saveSession;
        // nothing else from the response is kept here.
        HashMap<String, String> preferenceMap = new HashMap<>();
        preferenceMap.put("token", String.valueOf(modelData.getToken().getToken()));
        preferenceMap.put("token_token", String.valueOf(modelData.getToken().getType()));
        preferences.saveSession(preferenceMap);
    }

    private void changePhoneNumber(final String dialCode, final String phoneNumber) {
        // Only dial_code and phone_no are sent, with no device fields; LoginOtpSendCallback
        // receives the reply along with the same values.
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", dialCode);
        params.put("phone_no", phoneNumber);
        ApiRequest driverLogin = new ApiRequest(this, "driver/changephonenumber");
        driverLogin.setCallback(new LoginOtpSendCallback(this, dialCode, phoneNumber));
        driverLogin.execute(params);
    }
    // endregion

}
