/*
 * Shows the user's reward history in a two-column grid. It is fetched page by page from
 * user/rewardhistory, with offset as the start index and 20 as the limit. RewardsHistoryCallback
 * handles each response, and the scroll listener receives this activity. Tapping the container
 * opens RewardPointsActivity for a result under request code 555. When that screen returns
 * RESULT_OK, the offset is reset, the adapter is emptied and the first page is requested again, so
 * the history is rebuilt from the start.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.HashMap;
import java.util.Map;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.RewardsBaseBinding;
import app.resources.BaseActivity;
import app.ui.adapter.RewardsAdapter;
import com.telteren.core.network.ApiRequest;

public class RewardsActivity extends BaseActivity implements View.OnClickListener {

    RewardsBaseBinding binding;
    RewardsAdapter adapter;
    GridLayoutManager gridLayoutManager;

    /**
     * Request code passed to RewardPointsActivity and checked again in onActivityResult.
     */
    private final int requestCode = 555;

    /**
     * Shared paging state: offset is the start index sent with the next request.
     */
    int offset = 0;
    private final int pageSize = 20, pageLimit = 5;
    boolean loading = false, lastPage = false;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The parameter shadows the field, so this.requestCode is needed to compare against 555;
        // results with any other request or result code are ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // Example: when RewardPointsActivity returns OK, offset goes to 0, the rows are
            // cleared and a request for start 0 and limit 20 is sent.
            offset = 0;
            adapter.clear();
            loadRewardHistory();
        }
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == ViewIds.llPoints) {
            RewardPointsActivity.startRewardPoints(this, requestCode);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_rewards);

        // Adapter setup comes before loading, so the adapter exists before any response arrives.
        setupRecyclerView();
        loadRewardHistory();

        setupToolbar();
    }

    final void updateEmptyState() {
        // With no rows, the grid is hidden and the error text is shown in its place; otherwise the
        // reverse applies.
        if (adapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.errorText.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.errorText.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView() {

        adapter = new RewardsAdapter(this, preferences);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.recyclerView.setAdapter(adapter);
        binding.container.setOnClickListener(this);

        binding.recyclerView.addOnScrollListener(new RewardsScrollListener(this));
    }


    private void setupToolbar() {

        setSupportActionBar(binding.toolbar);
        binding.titleText.setText(StringIds.rewards);
        binding.titleText.setTextColor(Color.WHITE);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.setNavigationOnClickListener(new RewardsBackListener(this));
    }


    public void loadRewardHistory() {
        ApiRequest request = new ApiRequest(this, "user/rewardhistory");
        request.setCallback(new RewardsHistoryCallback(this));

        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(offset));
        map.put("limit", String.valueOf(pageSize));

        request.execute(map);
    }

    /**
     * Launches the {@link RewardsActivity} to display the rewards.
     *
     * @param mContext The activity context from which this method is called.
     */
    public static void startRewards(Activity mContext) {
        Intent intent = new Intent(mContext, RewardsActivity.class);
        mContext.startActivity(intent);
    }
}
