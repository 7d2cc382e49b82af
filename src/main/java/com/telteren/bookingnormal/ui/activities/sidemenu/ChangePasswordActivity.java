/*
 * Lets a signed-in user change their password. onCreate binds the layout, sets up the toolbar and
 * attaches watchers and focus listeners to the old, new and confirm fields. A tap on the go button
 * runs validateForm, which posts the old and new passwords to the change-password endpoint only
 * when every check passes. Errors appear when a field loses focus or fails on submit, and
 * ErrorClearingWatcher clears them as the user types. showLogoutDialog, logout and stopPingService
 * are not called inside this class; the callback and listener objects built here receive this
 * activity.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import taxi.driver.app.DrawableIds;
import app.LayoutIds;
import taxi.driver.app.MenuIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.ChangePasswordBinding;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.ErrorClearingWatcher;

import java.util.HashMap;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Assigned in onCreate; every other method reads views through it, so none of them may run
     * before onCreate has bound the layout.
     */
    ChangePasswordBinding binding;

    /**
     * Sends both passwords trimmed. The confirm field is not sent, because validateForm only calls
     * this once confirm equals the new password. ChangePasswordCallback handles the server's
     * reply.
     */
    private void changePassword() {
        ApiRequest apiRequest = new ApiRequest(this, "driver/changepassword");
        apiRequest.setCallback(new ChangePasswordCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("newpass", binding.newPasswordEdit.getText().toString().trim());
        params.put("oldpass", binding.oldPasswordEdit.getText().toString().trim());
        apiRequest.execute(params);
    }

    /**
     * Besides the error-clearing watchers, this registers the activity as the go button's click
     * listener and as the focus listener of all three fields; onClick and onFocusChange tell the
     * views apart by id.
     */
    private void addTextWatchers() {
        binding.goButton.setOnClickListener(this);
        binding.oldPasswordEdit.addTextChangedListener(new ErrorClearingWatcher(binding.oldPasswordEdit, binding.oldPasswordLayout));
        binding.newPasswordEdit.addTextChangedListener(new ErrorClearingWatcher(binding.newPasswordEdit, binding.newPasswordLayout));
        binding.confirmPasswordEdit.addTextChangedListener(new ErrorClearingWatcher(binding.confirmPasswordEdit, binding.confirmPasswordLayout));
        binding.oldPasswordEdit.setOnFocusChangeListener(this);
        binding.newPasswordEdit.setOnFocusChangeListener(this);
        binding.confirmPasswordEdit.setOnFocusChangeListener(this);
    }

    final void logout() {
        ApiRequest request = new ApiRequest(this, "driver/logout");
        // The progress indicator is attached to the root view of the layout for the duration of
        // the request.
        request.setProgressView(1, binding.getRoot());
        request.setCallback(new LogoutCallback(this));
        // The logout endpoint takes no parameters, so an empty map is sent.
        request.execute(new HashMap<String, String>());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.change_password);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
            bar.setHomeAsUpIndicator(DrawableIds.ic_vector_back);
            bar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new ChangePasswordBackListener(this));
    }

    /**
     * The dialog cannot be cancelled, so its login-again button, handled by
     * ChangePasswordDialogListener, is the only way to close it.
     */
    final void showLogoutDialog() {
        String message = getString(StringIds.change_password_message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(StringIds.login_again);
        builder.setMessage(message);
        builder.setPositiveButton(StringIds.login_again, new ChangePasswordDialogListener(this));
        AlertDialog loginDialog = builder.create();
        loginDialog.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which gets the error and the
     * focus. Trimmed text is checked, so a field holding only spaces counts as empty. Example: old
     * "x", new "abc", confirm "abd" fails the match check, and no request is sent. New "abc" with
     * confirm "abc " passes, because both sides are trimmed.
     */
    private void validateForm() {
        if (binding.oldPasswordEdit.getText().toString().trim().isEmpty()) {
            binding.oldPasswordEdit.requestFocus();
            binding.oldPasswordLayout.setError(getString(StringIds.validation_old_password));
        } else if (binding.newPasswordEdit.getText().toString().trim().isEmpty()) {
            binding.newPasswordLayout.setError(getString(StringIds.validation_new_password));
            binding.newPasswordEdit.requestFocus();
        } else if (binding.confirmPasswordEdit.getText().toString().trim().isEmpty()) {
            binding.confirmPasswordLayout.setError(getString(StringIds.validation_confirm_password));
            binding.confirmPasswordEdit.requestFocus();
        } else if (!binding.confirmPasswordEdit.getText().toString().trim().equals(binding.newPasswordEdit.getText().toString().trim())) {
            binding.confirmPasswordLayout.setError(getString(StringIds.validation_con_password_not_match));
            binding.confirmPasswordEdit.requestFocus();
        } else {
            changePassword();
        }
    }

    public void stopPingService() {
        stopService(new Intent(this, PingService.class));
    }

    @Override
    public void onClick(View view) {
        // Only the go button is handled; clicks from any other view are ignored.
        if (view.getId() == ViewIds.btnGo) {
            validateForm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setupToolbar and addTextWatchers, because both of them dereference
        // binding.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_change_password);
        setupToolbar();
        addTextWatchers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates menu_dummy; returning true lets the menu be shown.
        menuInflater.inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == ViewIds.etOldPassword) {
            if (!hasFocus) {
                binding.oldPasswordLayout.setError(null);
                if (binding.oldPasswordEdit.getText().toString().trim().isEmpty()) {
                    binding.oldPasswordLayout.setError(getString(StringIds.validation_old_password));
                }
            }
        } else if (id == ViewIds.etNewPassword) {
            if (!hasFocus) {
                binding.newPasswordLayout.setError(null);
                if (binding.newPasswordEdit.getText().toString().trim().isEmpty()) {
                    binding.newPasswordLayout.setError(getString(StringIds.validation_new_password));
                }
            }
        } else if (id == ViewIds.etConfirmPassword && !hasFocus) {
            binding.confirmPasswordLayout.setError(null);
            if (binding.confirmPasswordEdit.getText().toString().trim().isEmpty()) {
                binding.confirmPasswordLayout.setError(getString(StringIds.validation_confirm_password));
            } else if (!binding.confirmPasswordEdit.getText().toString().trim().equals(binding.newPasswordEdit.getText().toString().trim())) {
                binding.confirmPasswordLayout.setError(getString(StringIds.validation_con_password_not_match));
            }
        }
    }

    /**
     * The new activity is launched with no extras; all of its input comes from the form.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }
}
