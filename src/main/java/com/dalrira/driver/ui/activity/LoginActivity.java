/*
 * Entry screen for a user who is not signed in. It offers login and sign-up, and at creation it
 * asks Dexter for phone-state, camera and storage permissions. Login opens LoginWithPhone and
 * sign-up opens RegistrationActivity. Each time the screen resumes it checks the stored session,
 * and it closes itself once a login has been saved, so coming back here after a successful login
 * removes it.
 */
package com.dalrira.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.resources.BaseActivity;
import com.dalrira.driver.R;
import com.dalrira.driver.databinding.SplashBindingBase;
import com.karumi.dexter.Dexter;
import com.telteren.core.utils.AppUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private SplashBindingBase binding;

    /**
     * Starts this screen as the root of a fresh task. NEW_TASK with CLEAR_TASK removes every
     * activity already in the task, so pressing back from here leaves the app.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private void bindListeners() {
        binding.tvLogin.setOnClickListener(this);
        binding.tvSignUp.setOnClickListener(this);
    }

    private void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new LoginPermissionListener(this)).check();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvLogin:
                startActivity(new Intent(this, LoginWithPhone.class));
                break;
            case R.id.tvSignUp:
                RegistrationActivity.start(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        bindListeners();
        // Runs on every creation; LoginPermissionListener receives the Dexter result.
        requestPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.isLoggedIn(preferences)) {
            finish();
        }
    }
}
