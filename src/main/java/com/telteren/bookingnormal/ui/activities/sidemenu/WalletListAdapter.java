/*
 * WalletAdapter subclass for WalletActivity. It passes wallets, layout id and context to the
 * parent unchanged and overrides onWalletSelected with an empty body, so a wallet tap starts
 * nothing here.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.appcompat.app.AppCompatActivity;

import com.telteren.bookingnormal.ui.models.WalletActivityModel;

import java.util.ArrayList;

class WalletListAdapter extends app.ui.adapter.WalletAdapter {
    final WalletActivity activity;

    WalletListAdapter(WalletActivity activity, ArrayList wallets, int layoutId, AppCompatActivity context) {
        super(wallets, layoutId, context);
        this.activity = activity;
    }

    @Override
    public void onWalletSelected(WalletActivityModel.Wallet wallet) {
    }
}
