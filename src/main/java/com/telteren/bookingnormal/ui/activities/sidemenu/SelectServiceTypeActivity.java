/*
 * Lets the driver view and change their service type. onCreate sets up the toolbar, then the list
 * with divider lines and an empty adapter, then requests driver/getservicetype;
 * ServiceTypeResponseCallback handles the reply. updateServiceType posts a chosen value to
 * driver/setservicetype, with NoOpServiceTypeCallback handling the reply. Both requests run with
 * the progress indicator turned off.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.databinding.ListBaseBinding;
import app.resources.BaseActivity;
import app.ui.adapter.ServiceTypeAdapter;
import com.telteren.core.network.ApiRequest;

public class SelectServiceTypeActivity extends BaseActivity {

    private ListBaseBinding binding;

    ServiceTypeAdapter adapter;

    /**
     * Package-private, so other classes in this package that hold this activity can call it; the
     * value is sent unchanged as service_type.
     */
    final void updateServiceType(final String value) {
        ApiRequest request = new ApiRequest(this, "driver/setservicetype");
        // No progress indicator is shown for this update.
        request.setShowProgress(false);
        request.setCallback(new NoOpServiceTypeCallback(this));

        Map<String, String> map = new HashMap<>();
        map.put("service_type", value);

        request.execute(map);
    }

    private void loadServiceType() {
        ApiRequest request = new ApiRequest(this, "driver/getservicetype");
        request.setShowProgress(false);
        request.setCallback(new ServiceTypeResponseCallback(this));

        request.execute(new HashMap<>());
    }

    private void setupRecyclerView() {

        // Dividers are drawn between rows in the vertical direction, using the list's own context.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(), LinearLayoutManager.VERTICAL);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // Starts with an empty list and uses the raw_item_service_type row layout.
        adapter = new SelectServiceTypeAdapter(this, new ArrayList<>(), LayoutIds.raw_item_service_type);

        binding.recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarInclude.toolbar);
        binding.toolbarInclude.tvTitle.setText(StringIds.service_type);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The up arrow is handled by BackClickListener, which receives this activity.
        binding.toolbarInclude.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_select_service_type);

        setupToolbar();
        setupRecyclerView();
        // Loading comes last, so the adapter already exists when the request is made.
        loadServiceType();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Launches the {@link SelectServiceTypeActivity} to display service type options to the user.
     * This method is responsible for starting the service type selection screen from a given context.
     *
     * @param context The context from which this method is called.
     */
    public static void startSelectServiceType(Context context) {
        Intent intent = new Intent(context, SelectServiceTypeActivity.class);
        context.startActivity(intent);
    }
}
