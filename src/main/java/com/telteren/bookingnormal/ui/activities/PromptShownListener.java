package com.telteren.bookingnormal.ui.activities;

import i.a.a.a.n;

/**
 * Records that the wallet prompt on home was seen, so it is not treated as new again.
 */
class PromptShownListener implements n.c_2 {

    final WalletPromptRunnable promptHost;

    PromptShownListener(WalletPromptRunnable promptHost) {
        this.promptHost = promptHost;
    }

    @Override
    public void a(n prompt, int state) {
        // Remember the home prompt once it reaches one of these states
        if (state == 4 || state == 6)
            promptHost.activity.appPreferences.putBoolean("is_fab_prompt_shown_home", true);
    }
}
