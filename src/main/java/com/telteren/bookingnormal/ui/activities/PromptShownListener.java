/*
 * Listens to the wallet tap-target prompt's state changes and records in preferences that the home
 * prompt was shown. It reaches the activity through the WalletPromptRunnable that built it.
 */
package com.telteren.bookingnormal.ui.activities;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class PromptShownListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

    final WalletPromptRunnable promptHost;

    PromptShownListener(WalletPromptRunnable promptHost) {
        this.promptHost = promptHost;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        // Remember the home prompt once it reaches one of these states
        if (state == 4 || state == 6)
            promptHost.activity.preferences.putBoolean("is_fab_prompt_shown_home", true);
    }
}
