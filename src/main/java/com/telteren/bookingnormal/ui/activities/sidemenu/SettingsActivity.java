/*
 * Presents the settings menu. A single onClick dispatches each row tap by view id to another
 * screen, to an external page via UrlOpener, or to nothing. setupClickListeners also reads saved
 * preferences to show the chosen language, to show the language row only when it is enabled, and
 * to show the change-password row only for login type P. A result with request code 136 and
 * RESULT_OK carries a language code, which updateLanguage posts to driver/editprofile;
 * LanguageUpdateCallback handles the reply.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import java.util.HashMap;
import java.util.Map;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.SettingsBinding;
import app.booking.common.util.UrlOpener;
import app.resources.BaseActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    SettingsBinding binding;

    private void setupClickListeners() {

        binding.tvChangePassword.setOnClickListener(this);
        binding.llSwitchServiceType.setOnClickListener(this);
        binding.tvAboutUs.setOnClickListener(this);
        binding.tvTerms.setOnClickListener(this);
        binding.tvPrivacyPolicy.setOnClickListener(this);
        binding.relLanguage.setOnClickListener(this);
        binding.tvFAQ.setOnClickListener(this);
        binding.tvContactUs.setOnClickListener(this);
        binding.tvSubscription.setOnClickListener(this);
        binding.tvSummary.setOnClickListener(this);
        binding.tvNotifications.setOnClickListener(this);
        binding.tvEmergencyContacts.setOnClickListener(this);
        binding.tvEditProfile.setOnClickListener(this);
        binding.tvEditBankDetails.setOnClickListener(this);
        binding.tvUploadDocs.setOnClickListener(this);

        // The label falls back to the english string when no language has been saved.
        binding.languageText.setText(preferences.getString("language", getString(StringIds.english)));

        // The language row stays hidden unless is_language_enabled is stored as true.
        binding.relLanguage.setVisibility(preferences.getBoolean("is_language_enabled", false) ? View.VISIBLE : View.GONE);

        // Example: a missing login_type gives the default O and hides the row; a stored p or P
        // shows it, since the check ignores case.
        binding.tvChangePassword.setVisibility("P".equalsIgnoreCase(preferences.getString("login_type", "O")) ? View.VISIBLE : View.GONE);
    }

    private void setupToolbar() {

        setSupportActionBar(binding.toolbarInclude.toolbar);
        binding.toolbarInclude.tvTitle.setText(StringIds.settings);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // SettingsBackClickListener routes the up arrow to onBackPressed.
        binding.toolbarInclude.toolbar.setNavigationOnClickListener(new SettingsBackClickListener(this));
    }

    public void updateLanguage(final String code) {
        final ApiRequest request = new ApiRequest(this, "driver/editprofile");
        request.setCallback(new LanguageUpdateCallback(this, code));

        Map<String, String> params = new HashMap<>();
        // An empty or null code is left out, so the request then goes out with no parameters at
        // all; the code is still passed to the callback.
        if (!TextUtils.isEmpty(code)) {
            params.put("language", code);
        }
        request.execute(params);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 136 is acted on; the language extra from the
        // returned intent is forwarded as is.
        if (requestCode == 136 && resultCode == RESULT_OK) {
            String value = data.getStringExtra("language");
            updateLanguage(value);
        }
    }

    @Override
    public void onClick(final View view) {

        // Each row is told apart by its view id; an id with no branch is ignored.
        final int id = view.getId();

        if (id == ViewIds.tvChangePassword) {

            ChangePasswordActivity.start(this);

        } else if (id == ViewIds.llSwitchServiceType) {

            SelectServiceTypeActivity.startSelectServiceType(this);

        } else if (id == ViewIds.tvEditProfile) {

            EditProfileActivity.launch(this);

        } else if (id == ViewIds.tvEditBankDetails) {

            EditBankDetailsActivity.start(this);

        } else if (id == ViewIds.tvUploadDocs) {

            UploadDocumentsActivity.start(this);

        } else if (id == ViewIds.tvAboutUs) {

            // About, terms and privacy open addresses held in ApiClient rather than in-app
            // screens.
            UrlOpener.openUrl(this, ApiClient.aboutUrl);

        } else if (id == ViewIds.tvTerms) {

            UrlOpener.openUrl(this, ApiClient.termsUrl);

        } else if (id == ViewIds.tvPrivacyPolicy) {

            UrlOpener.openUrl(this, ApiClient.privacyUrl);

        } else if (id == ViewIds.relLanguage) {

            ChangeLanguageActivity.start(this, true);

        } else if (id == ViewIds.tvFAQ || id == ViewIds.tvContactUs) {

            // FAQ and Contact Us have no action

        } else if (id == ViewIds.tvSubscription) {

            MySubscriptionActivity.start(this);

        } else if (id == ViewIds.tvSummary) {

            SummaryActivity.start(this);

        } else if (id == ViewIds.tvNotifications) {

            NotificationActivity.start(this);

        } else if (id == ViewIds.tvEmergencyContacts) {

            EmergencyContactActivity.launch(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_settings);

        setupToolbar();
        // Listener setup follows toolbar setup; both need the binding created just above.
        setupClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Launches the {@link SettingsActivity} to display the settings.
     *
     * @param mContext The activity context from which this method is called.
     */
    public static void startSettings(Activity mContext) {
        Intent intent = new Intent(mContext, SettingsActivity.class);
        // A plain start, with no extras and no result expected.
        mContext.startActivity(intent);
    }
}
