/*
 * Shows the user's redeem history in a two-column grid and lets them redeem more points through a
 * dialog. History is fetched a page at a time from user/rewardredeemhistory, using offset as the
 * start index and a fixed limit of 20, filtered to reward type P. RedeemHistoryCallback handles
 * each page, and the scroll listener receives this activity. Redemption sends the entered amount
 * to user/rewardredeem through RedeemPointsCallback. updateEmptyState shows either the grid or the
 * empty view, depending on the item count.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.app.Dialog;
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
import app.databinding.InputFieldBaseBinding;
import app.databinding.RewardPointsBinding;
import app.resources.BaseActivity;
import app.ui.adapter.RewardHistoryAdapter;
import com.telteren.core.network.ApiRequest;

public class RewardPointsActivity extends BaseActivity implements View.OnClickListener {

    RewardPointsBinding binding;
    RewardHistoryAdapter adapter;
    GridLayoutManager gridLayoutManager;

    /**
     * Built lazily on first use and reused for every later redeem tap, together with its binding.
     */
    Dialog redeemDialog;
    InputFieldBaseBinding redeemDialogBinding;

    /**
     * Paging state; offset is the start index sent with the next history request.
     */
    int offset = 0;
    private final int pageSize = 20,
            maxRedeemCount = 5;
    int pageNumber = 0;

    /**
     * Both flags start false and are package-private, like offset, so other classes in this
     * package that hold this activity can read and update them.
     */
    boolean loading = false, lastPage = false;

    @Override
    public void onClick(final View view) {
        if (view.getId() == ViewIds.tvRedeem) {
            showRedeemDialog();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_reward_points);

        // The adapter must exist before the first history request goes out, so setup comes before
        // loading.
        setupRecyclerView();
        loadRedeemHistory();

        setupToolbar();
    }

    /**
     * Sends the value exactly as given under redeem_points; no check is made here.
     */
    final void redeemPoints(final String value) {
        ApiRequest request = new ApiRequest(this, "user/rewardredeem");
        request.setCallback(new RedeemPointsCallback(this));

        Map<String, String> map = new HashMap<>();
        map.put("redeem_points", value);

        request.execute(map);
    }

    final void updateEmptyState() {
        // Example: a first page with no rows gives a count of 0, which hides the grid and shows
        // the empty view.
        if (adapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView() {

        adapter = new RewardHistoryAdapter(this, preferences);

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        binding.recyclerView.setAdapter(adapter);
        binding.redeemButton.setOnClickListener(this);

        binding.recyclerView.addOnScrollListener(new RewardPointsScrollListener(this));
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

        binding.toolbar.setNavigationOnClickListener(new RewardPointsBackListener(this));
    }

    private void showRedeemDialog() {
        // The dialog and its listeners are created only once; later calls just reset and reshow
        // it.
        if (redeemDialog == null) {
            redeemDialog = new Dialog(this);

            redeemDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.dialog_redeem_points, null, false);

            redeemDialog.setContentView(redeemDialogBinding.getRoot());

            redeemDialogBinding.errorView.setOnClickListener(new RedeemPointsClickListener(this));
            redeemDialogBinding.labelView.setOnClickListener(new DismissDialogClickListener2(this));
        }

        // Clears any amount typed during a previous opening.
        redeemDialogBinding.inputField.setText("");
        redeemDialog.show();
    }

    public void loadRedeemHistory() {
        ApiRequest request = new ApiRequest(this, "user/rewardredeemhistory");
        request.setCallback(new RedeemHistoryCallback(this));

        Map<String, String> map = new HashMap<>();
        // Example: with offset 0, the request asks for start 0 and limit 20.
        map.put("start", String.valueOf(offset));
        map.put("limit", String.valueOf(pageSize));
        map.put("reward_type", "P");

        request.execute(map);
    }

    /**
     * Launches the {@link RewardPointsActivity} to display the reward points.
     *
     * @param mContext The activity context from which this method is called.
     * @param requestCode The request code to identify who sent the activity result.
     */
    public static void startRewardPoints(Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, RewardPointsActivity.class);
        // The caller's request code is used so the caller can recognise this screen's result, as
        // RewardsActivity does with its own code.
        mContext.startActivityForResult(intent, requestCode);
    }
}
