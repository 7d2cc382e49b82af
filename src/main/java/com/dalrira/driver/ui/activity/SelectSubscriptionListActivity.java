/*
 * Final registration step: the driver picks a subscription plan and the registration is sent. Form
 * fields and files collected earlier arrive as serialized intent extras. Plans are requested from
 * "driver/getallsubscription" using offset and pageSize, with SubscriptionListCallback handling
 * the response and SubscriptionScrollListener attached to the list. Registering adds the chosen
 * plan id to the carried-over fields and posts both maps to "driver/register".
 */
package com.dalrira.driver.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrira.driver.R;
import com.dalrira.driver.databinding.RegisterStatusBinding;
import com.telteren.core.network.ApiRequest;

import app.resources.BaseActivity;
import app.ui.adapter.SubscriptionAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SelectSubscriptionListActivity extends BaseActivity implements View.OnClickListener {
    LinearLayoutManager layoutManager;
    RegisterStatusBinding binding;
    SubscriptionAdapter subscriptionAdapter;
    boolean isLoading;
    int previousTotal;
    int totalCount;

    /**
     * offset and pageSize become the start and limit request fields, so the first call asks for
     * start 0 and limit 10.
     */
    int offset = 0;
    int pageSize = 10;
    int loadThreshold = 5;
    /**
     * "N" while the server has more pages of plans; the scroll listener loads the next page only
     * then.
     */
    String hasMorePages = "Y";
    String referralEnabled = "Y";

    HashMap<String, String> params = new HashMap<>();
    HashMap<String, File> stringFileParams = new HashMap<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the register button is dispatched; clicks from any other view given this listener
        // are ignored.
        if (v.getId() == R.id.btnRegister) {
            validateAndRegister();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_select_subscription_list);

        setupToolbar();
        // setupRecyclerView runs before fetchSubscriptions so the adapter and the intent maps
        // exist before any response arrives.
        setupRecyclerView();
        fetchSubscriptions();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    void registerDriver() {
        ApiRequest request = new ApiRequest(this, "driver/register");
        request.setCallback(new SubscriptionRegistrationCallback(this));
        // Writes into the map received through the intent, so the plan id travels in the same
        // request as the earlier registration fields and files.
        params.put("subscription_id", String.valueOf(subscriptionAdapter.getSelectedId()));
        request.execute(params, stringFileParams);
    }

    private void validateAndRegister() {
        // An id of "-1" is treated as no plan chosen; a validation message appears at the button
        // and nothing is sent.
        if (subscriptionAdapter.getSelectedId().equalsIgnoreCase("-1")) {
            messageHelper.showMessage(binding.btnRegister, getString(R.string.subscription_validation));
        } else {
            registerDriver();
        }
    }

    void fetchSubscriptions() {
        ApiRequest request = new ApiRequest(this, "driver/getallsubscription");
        request.setCallback(new SubscriptionListCallback(this));
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("start", String.valueOf(offset));
        paramMap.put("limit", String.valueOf(pageSize));
        request.execute(paramMap);
    }

    private void setupRecyclerView() {
        // Replaces the field initializers with the maps passed under "params" and
        // "stringFileHashMap"; this must happen before registerDriver, which writes into params.
        params = (HashMap<String, String>) getIntent().getSerializableExtra("params");
        stringFileParams = (HashMap<String, File>) getIntent().getSerializableExtra("stringFileHashMap");
        binding.btnRegister.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        // Starts with an empty list, and this activity is passed both as context and as a further
        // argument.
        subscriptionAdapter = new SelectSubscriptionAdapter(this, new ArrayList<>(), R.layout.row_item_subscription, this);
        binding.recycler.setAdapter(subscriptionAdapter);
        binding.recycler.addOnScrollListener(new SubscriptionScrollListener(this));
    }

    private void setupToolbar() {
        setSupportActionBar(binding.appToolbar.toolbar);
        binding.appToolbar.tvTitle.setText(R.string.select_subscription);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.appToolbar.toolbar.setNavigationOnClickListener(new SubscriptionBackClickListener(this));
    }
}
