/*
 * Chains tap-target prompts: when the prompt reports state 4 or 6, the home screen's first card
 * decides the next step. If the card is visible, the manual-ride prompt is shown; otherwise the
 * navigation drawer opens.
 */
package app.earnings;

import android.view.View;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class DrawerStateListener implements uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener {
    final HomeFragment owner;

    DrawerStateListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt view, int state) {
        if (state == 4 || state == 6) {
            if (owner.binding.firstCard.getVisibility() == View.VISIBLE)
                owner.showManualRidePrompt();
            else
                ((MainActivity) owner.activity).openNavigationDrawer();
        }
    }
}
