/*
 * Welcome screen whose continue button is handled by WelcomeNextClickListener. The static start
 * helper opens it from any activity without extras. The data binding is kept in a field assigned
 * in onCreate.
 */
package com.dalrira.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.resources.BaseActivity;

import com.dalrira.driver.R;
import com.dalrira.driver.databinding.WelcomeBinding;

public class WelcomeActivity extends BaseActivity {

    private WelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);

        // The listener holds this activity so it can read preferences and finish the screen after
        // navigating.
        binding.btnContinue.setOnClickListener(new WelcomeNextClickListener(this));
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
    }
}
