/*
 * Lets the user submit a help issue. launch and launchForTrip start the screen with a title extra,
 * and a trip id in the second case. readIntentExtras prefills and locks the title and keeps the
 * trip id. The submit button is handed to SubmitIssueClickListener. submitIssue posts title,
 * description, user_type and, when present, trip_id to "user/submitissue" with
 * HelpFeedbackCallback.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.databinding.HelpBinding;
import app.resources.BaseActivity;

import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

public class HelpActivity extends BaseActivity {

    HelpBinding binding;

    private String tripId;
    /**
     * Stays "" until a title extra is read.
     */
    String prefilledTitle = "";

    final void submitIssue() {

        ApiRequest request = new ApiRequest(this, "user/submitissue");
        request.setCallback(new HelpFeedbackCallback(this));

        HashMap<String, String> params = new HashMap<>();
        // The title is trimmed, but the description is sent exactly as typed.
        params.put("title", binding.titleField.getText().toString().trim());
        params.put("description", binding.descriptionField.getText().toString());

        // The user type sent comes from AppUtils.alternateRole.
        params.put("user_type", AppUtils.alternateRole);

        // trip_id is added only when a non-empty trip id came in the intent.
        if (!TextUtils.isEmpty(tripId))
            params.put("trip_id", String.valueOf(tripId));

        request.execute(params);
    }

    private void readIntentExtras() {

        if (getIntent().getExtras() != null) {

            // Both launch helpers put a "title" extra, so screens opened through them show a
            // disabled title field even when the passed title was null.
            if (getIntent().getExtras().containsKey("title")) {

                prefilledTitle = getIntent().getExtras().getString("title");

                binding.titleField.setText(prefilledTitle);
                binding.titleField.setEnabled(false);
            }

            // getStringExtra returns null when the extra is absent, and submitIssue then skips
            // trip_id.
            tripId = getIntent().getStringExtra("trip_id");

        }
    }

    private void setupToolbar() {

        setSupportActionBar(binding.toolbarBinding.toolbar);
        binding.toolbarBinding.tvTitle.setText(StringIds.help);
        //noinspection ConstantConditions
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // the back icon serves as the home indicator
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new
                                                                            View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    finish();
                                                                                }
                                                                            });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_help);

        setupToolbar();

        // Must run after setContentView, because it writes into the binding.
        readIntentExtras();

        binding.submitButton.setOnClickListener(new SubmitIssueClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    public static void launch(Context context, String title) {

        Intent intent = new Intent(context, HelpActivity.class);

        intent.putExtra("title", title);

        context.startActivity(intent);

    }

    /**
     * Same as launch but also passes the trip id, which is sent with the issue.
     */
    public static void launchForTrip(Context context, String title, String tripId) {

        Intent intent = new Intent(context, HelpActivity.class);

        intent.putExtra("title", title);
        intent.putExtra("trip_id", tripId);

        context.startActivity(intent);

    }
}
