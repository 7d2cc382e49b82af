/*
 * Parses each answer with Gson into walletModel and stores it, with its wallet config, on the
 * activity, where the screen's later actions read them. Each successful page is appended to the
 * adapter rather than replacing it, so the list grows one page at a time while the balance is
 * overwritten with the latest value. Success and failure both clear hasMore before anything else.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.WalletActivityModel;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import org.json.JSONObject;

/**
 * Callback of driver/wallethistory: keeps the wallet (balances and transfer settings) for the
 * screen's actions, shows the balance and appends one page of history; the server's is_last flag
 * decides whether scrolling loads another page.
 */
class WalletActivityCallback implements ResponseCallback {
    final WalletActivity activity;

    WalletActivityCallback(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        activity.hasMore = false;
        activity.walletModel = new GsonBuilder().create().fromJson(jsonObject.toString(), WalletActivityModel.class);
        activity.walletConfig = activity.walletModel.getWalletConfig();
        // A missing is_last is read as "Y", so a page without the flag counts as the last one.
        activity.yesFlag = activity.walletModel.getIsLast() == null ? "Y" : activity.walletModel.getIsLast();
        // tvSixthLabel is the layout's tvWalletBalance, footerLayout its rlNoTrips.
        activity.binding.tvSixthLabel.setText(PriceFormatter.format(
                activity.preferences.getBoolean("is_rounded_fare", false),
                activity.walletModel.getWalletBalance(), CurrencyUtils.getCurrencySymbol(activity.preferences)));
        // A null wallet array adds no rows, but the balance set above is still shown.
        if (activity.walletModel.getWallet() != null) {
            activity.adapter.addWallets(activity.walletModel.getWallet());
        }
        // The count covers every row added so far, so the footer shows only when no page has
        // brought a row.
        activity.binding.footerLayout.setVisibility(activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(int statusCode, String message) {
        activity.hideProgress();
        activity.hasMore = false;
        // A failed page keeps the earlier rows and the previous walletModel; only the message is
        // shown, on the root view.
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
