package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrira.driver.ui.activity.LoginActivity;
import com.telteren.bookingnormal.ui.models.MasterDataModel;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.databinding.ToolbarButtonRecyclerBindingBase;
import app.resources.BaseActivity;

/**
 * Lets the driver pick the app's language from the languages the server lists. Opened before
 * login (from the splash or welcome screen) the choice is kept in the preferences (language_id,
 * which the requests send) and login follows; opened from the settings the chosen id goes back
 * to the settings screen, which tells the server first.
 */
public class ChangeLanguageActivity extends BaseActivity implements View.OnClickListener {

    /** Request code the settings screen reads the answer under. */
    static final int REQUEST_CODE = 136;

    private static final String EXTRA_FROM_SETTINGS = "from_settings";

    ToolbarButtonRecyclerBindingBase binding;

    LanguageSelectAdapter adapter;

    /** The languages loaded by MasterDataCallback. */
    MasterDataModel masterData;

    /** The language ticked in the list, set by MasterDataCallback and LanguageSelectAdapter. */
    MasterDataModel.Language selectedLanguage;

    private boolean fromSettings;

    /** Opens the screen before login; login follows the choice. */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangeLanguageActivity.class));
    }

    /** Opens the screen for a result (the chosen language id under "language"). */
    public static void start(Activity activity, boolean fromSettings) {
        Intent intent = new Intent(activity, ChangeLanguageActivity.class);
        intent.putExtra(EXTRA_FROM_SETTINGS, fromSettings);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_change_language);
        fromSettings = getIntent().getBooleanExtra(EXTRA_FROM_SETTINGS, false);

        setupToolbar();

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Filled by MasterDataCallback once the list has loaded.
        adapter = new LanguageSelectAdapter(this, new ArrayList<>(), LayoutIds.row_item_change_language);
        binding.recycler.setAdapter(adapter);

        binding.btnDone.setText(StringIds.str_continue);
        binding.btnDone.setOnClickListener(this);

        loadLanguages();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText(StringIds.language);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            // Only the settings screen has a screen to go back to.
            if (fromSettings) {
                actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new ChangeLanguageBackClickListener(this));
    }

    private void loadLanguages() {
        ApiRequest request = new ApiRequest(this, "driver/masterdata");
        request.setCallback(new MasterDataCallback(this));
        request.execute(new HashMap<>());
    }

    @Override
    public void onClick(View v) {
        // Nothing to keep until the list has loaded.
        if (selectedLanguage == null) {
            return;
        }
        // The name is what the settings screen shows for the current language.
        preferences.putString("language", selectedLanguage.getName());
        if (fromSettings) {
            // The settings screen stores the id once the server has taken it.
            Intent data = new Intent();
            data.putExtra("language", selectedLanguage.getId());
            setResult(RESULT_OK, data);
        } else {
            preferences.putString("language_id", selectedLanguage.getId());
            LoginActivity.start(this);
        }
        finish();
    }
}
