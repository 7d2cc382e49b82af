/*
 * Builds and shows a tap-target prompt that highlights the wallet item in the navigation drawer.
 * The title and message come from string resources, on an accent background with rectangular focal
 * and background shapes. MainActivity.openNavigationDrawer posts it 500 ms after opening the
 * drawer. A PromptShownListener writes the shown flag to preferences when the prompt reaches
 * certain states.
 */
package com.telteren.bookingnormal.ui.activities;

import android.text.SpannableStringBuilder;

import taxi.driver.app.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class WalletPromptRunnable implements Runnable {

    final MainActivity activity;

    WalletPromptRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpannableStringBuilder title = new SpannableStringBuilder(activity.getString(R.string.fab_prompt_wallet_primary));
        SpannableStringBuilder message = new SpannableStringBuilder(activity.getString(R.string.fab_prompt_wallet_secondary));

        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(activity);
        builder.setTarget(activity.binding.navigationMenu.tvWallet);
        builder.setPrimaryText(title);
        builder.setSecondaryText(message);
        builder.setBackgroundColour(activity.getResources().getColor(R.color.colorAccent));
        builder.setPrimaryTextColour(activity.getResources().getColor(R.color.text_color));
        builder.setSecondaryTextColour(activity.getResources().getColor(R.color.text_color));
        // Touches outside the prompt are captured rather than passed to the views underneath.
        // Back-button dismissal is enabled as well.
        builder.setCaptureTouchEventOutsidePrompt(true);
        builder.setAnimationInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        builder.setPromptBackground(new uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground());
        builder.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
        builder.setBackButtonDismissEnabled(true);
        builder.setPromptStateChangeListener(new PromptShownListener(this));

        MaterialTapTargetPrompt prompt = builder.create();
        // create() may return null, in which case no prompt is shown.
        if (prompt != null) {
            prompt.show();
        }
    }
}
