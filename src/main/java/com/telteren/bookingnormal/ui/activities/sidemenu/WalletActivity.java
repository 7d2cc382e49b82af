/*
 * Shows the wallet: a paged history list loaded from driver/wallethistory, plus actions to
 * withdraw, add or transfer money. onCreate binds the layout, sets up the toolbar and list, then
 * asks for the first page. When the withdraw, add-money or transfer screen returns RESULT_OK, the
 * list is cleared and reloaded from offset 0. walletModel and walletConfig stay null until
 * something sets them, and withdraw and transfer do nothing while walletModel is null.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.MainScreenBindingBase;
import app.ui.adapter.WalletAdapter;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.ui.models.WalletActivityModel;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class WalletActivity extends BaseActivity implements View.OnClickListener {

    MainScreenBindingBase binding;
    WalletActivityModel walletModel;
    WalletAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Transfer rules: the minimum-balance flag and amount checked when transfer is tapped, also
     * handed to the transfer screen.
     */
    com.telteren.bookingnormal.ui.models.WalletActivityModel.WalletConfig walletConfig;
    /**
     * Package-visible, like the other unmarked fields, so helper classes in this package can read
     * and set it.
     */
    boolean hasMore;
    /**
     * Request code for the transfer screen, and a RESULT_OK under it reloads the history.
     */
    private final int transferRequestCode = 5055;

    /**
     * Request code for the add-money screen, handled the same way as the transfer code.
     */
    private int addMoneyRequestCode = 121;

    String yesFlag = "Y";

    /**
     * Opens the wallet screen from any activity without waiting for a result.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_wallet);
        setupToolbar();
        setupViews();
        // The first page starts at offset 0.
        pageStart = 0;
        loadWalletHistory();
    }

    /**
     * pageStart is the offset sent as start in each history request, and resetting it to 0
     * restarts from the first page.
     */
    int pageStart = 0, pageLimit = 10, maxRetries = 5;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 69 is the one passed to the withdraw screen. All three screens change the balance,
        // so any of them succeeding triggers a fresh load.
        if (resultCode == RESULT_OK && (requestCode == addMoneyRequestCode || requestCode == 69 || requestCode == transferRequestCode)) {
            // Clearing first keeps the old rows from sitting alongside the reloaded first page.
            adapter.clear();
            pageStart = 0;
            loadWalletHistory();
        }
    }

    private void setupViews() {
        binding.tvSeventhLabel.setOnClickListener(this);
        binding.tvFirstLabel.setOnClickListener(this);
        binding.tvFifthLabel.setOnClickListener(this);
        // Kept in a field so other classes in this package can reach the list's item counts and
        // positions.
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list, and this activity is passed both as its owner and
        // as its host.
        adapter = new WalletListAdapter(this, new ArrayList<>(), LayoutIds.row_item_wallet_activities, this);
        binding.recyclerView.setAdapter(adapter);

        // The scroll listener gets this activity, which gives it the package-visible list and
        // paging fields.
        binding.recyclerView.addOnScrollListener(new WalletScrollListener(this));
    }

    int totalCount, pageCount;
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.tab_wallet);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The custom title view in the toolbar replaces the action bar's own title, and the up
            // indicator uses the app's back vector.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The navigation arrow is handled by WalletBackListener instead of through the options
        // menu.
        binding.toolbar.toolbar.setNavigationOnClickListener(new WalletBackListener(this));
    }

    public void loadWalletHistory() {
        // Each call fetches one page starting at pageStart, and WalletActivityCallback receives
        // the response.
        ApiRequest apiRequest = new ApiRequest(this, "driver/wallethistory");
        apiRequest.setCallback(new WalletActivityCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(pageStart));
        // Each request asks for 10 entries from offset pageStart, for example start 0 and limit 10
        // for the first page.
        params.put("limit", String.valueOf(10));
        apiRequest.execute(params);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Withdraw is checked in order: a balance below the configured minimum shows that minimum,
        // a zero or negative balance shows a minimum of 1, and otherwise the withdraw screen opens
        // with the balance under code 69. For example, balance 40 with minimum 50 shows the
        // message, while 60 opens the screen.
        if (id == ViewIds.tvWithdrawMoney) {
            if (walletModel != null) {
                if (walletModel.getWalletBalance() < walletModel.getMinAmountForWithdraw()) {
                    messageHelper.showMessage(binding.tvFirstLabel, getString(StringIds.minimum_balance_withdraw_msg, walletModel.getMinAmountForWithdraw()));
                } else if(walletModel.getWalletBalance() <= 0) {
                    messageHelper.showMessage(binding.tvFifthLabel, getString(StringIds.minimum_balance_withdraw_msg, 1f));
                } else {
                    WithdrawMoneyActivity.openForResult(this, walletModel.getWalletBalance(), 69);
                }
            }
        } else if (id == ViewIds.tvAddMoney) {
            AddMoneyActivity.openForResult(this, addMoneyRequestCode);
        } else if (id == ViewIds.tvTransferMoney) {
            if (walletModel != null) {
                // Transfer is blocked only when the config flags a minimum (Y in any case) and the
                // balance is below it. For example, a minimum of 100 with balance 80 shows the
                // message, while 120 goes on to the zero-balance check.
                if ("Y".equalsIgnoreCase(walletConfig.getIs_min_balance_for_transfer()) && walletConfig.getMin_balance_required_transfer() > walletModel.getWalletBalance()) {
                    messageHelper.showMessage(binding.tvFifthLabel, getString(StringIds.minimum_balance_transfer_msg, walletConfig.getMin_balance_required_transfer()));
                } else if(walletModel.getWalletBalance() <= 0) {
                    messageHelper.showMessage(binding.tvFifthLabel, getString(StringIds.minimum_balance_transfer_msg, 1f));
                } else {
                    if (walletModel != null)
                        TransferMoneyActivity.start(this, transferRequestCode, walletModel.getRefundableBalance(), walletConfig);
                }
            }
        }
    }
}
