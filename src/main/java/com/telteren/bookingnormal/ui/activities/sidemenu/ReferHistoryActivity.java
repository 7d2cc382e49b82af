/*
 * Shows the user's referral history as a vertical list. onCreate binds the layout, then sets up
 * the toolbar, then creates an empty adapter and attaches it, and only then posts a parameterless
 * request to user/referralhistory whose response goes to ReferHistoryCallback. Because the adapter
 * is built before the request is sent, it already exists whenever that callback runs. The static
 * starter is how other screens open it.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.databinding.ReferHistoryBinding;
import app.resources.BaseActivity;
import app.ui.adapter.ReferralAdapter;
import com.telteren.core.network.ApiRequest;

public class ReferHistoryActivity extends BaseActivity {

    ReferHistoryBinding binding;
    ReferralAdapter adapter;

    private void setupToolbar() {

        // The toolbar carries its own title view, so the action bar's built-in title is switched
        // off below to avoid showing two titles.
        setSupportActionBar(binding.toolbarInclude.toolbar);
        binding.toolbarInclude.tvTitle.setText(StringIds.refer_history);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The up arrow is handled by ReferHistoryBackListener, which receives this activity.
        binding.toolbarInclude.toolbar.setNavigationOnClickListener(new ReferHistoryBackListener(this));
    }

    private void setupRecyclerView() {
        // Starts with an empty list, so nothing shows until the response is handled.
        adapter = new ReferHistoryAdapter(this, this, new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadReferralHistory() {

        ApiRequest request = new ApiRequest(this, "user/referralhistory");
        request.setCallback(new ReferHistoryCallback(this));
        request.execute(new HashMap<>());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_refer_history);

        setupToolbar();
        setupRecyclerView();
        loadReferralHistory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    public static void startReferHistory(Activity activity) {
        Intent intent = new Intent(activity, ReferHistoryActivity.class);
        activity.startActivity(intent);
    }
}
