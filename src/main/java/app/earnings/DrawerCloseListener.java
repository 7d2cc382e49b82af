/*
 * Opens the main activity's navigation drawer when the tap-target prompt reports state 4 or 6.
 */
package app.earnings;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class DrawerCloseListener implements uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener {
    final HomeFragment owner;

    DrawerCloseListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onPromptStateChanged(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt view, int state) {
        // Other states are ignored; the cast assumes the fragment's activity is a MainActivity.
        if (state == 4 || state == 6) {
            ((MainActivity) owner.activity).openNavigationDrawer();
        }
    }
}
