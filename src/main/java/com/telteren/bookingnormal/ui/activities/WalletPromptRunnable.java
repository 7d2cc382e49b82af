package com.telteren.bookingnormal.ui.activities;

import android.text.SpannableStringBuilder;

import taxi.driver.app.R;

import i.a.a.a.n;

/**
 * Builds the wallet feature prompt against the drawer's wallet entry. It is run after a delay so
 * the drawer is already open.
 */
class WalletPromptRunnable implements Runnable {

    final MainActivity activity;

    WalletPromptRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpannableStringBuilder title = new SpannableStringBuilder(activity.getString(R.string.fab_prompt_wallet_primary));
        SpannableStringBuilder message = new SpannableStringBuilder(activity.getString(R.string.fab_prompt_wallet_secondary));

        n.b_2 builder = new n.b_2(activity);
        // The target view must already be laid out, which the delayed post from
        // openNavigationDrawer allows for.
        builder.a(activity.binding.navigationMenu.tvWallet);
        builder.a(title);
        builder.b(message);
        builder.b(activity.getResources().getColor(R.color.colorAccent));
        builder.c(activity.getResources().getColor(R.color.text_color));
        builder.d(activity.getResources().getColor(R.color.text_color));
        builder.a(true);
        builder.a(new b.j.a.a.b_2());
        builder.a(new i.a.a.a.a.a.b_2());
        builder.a(new i.a.a.a.a.b.b_2());
        builder.b(true);
        builder.a(new PromptShownListener(this));

        n prompt = builder.a();
        // The builder can return null, in which case no prompt is shown and the shown-flag is
        // never set.
        if (prompt != null) {
            prompt.l();
        }
    }
}
