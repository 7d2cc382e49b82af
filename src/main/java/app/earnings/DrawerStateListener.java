package app.earnings;

import android.view.View;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * Reacts to panel state 4 or 6.
 */
class DrawerStateListener implements i.a.a.a.n.c_2 {
    final HomeFragment owner;

    DrawerStateListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void a(i.a.a.a.n view, int state) {
        if (state == 4 || state == 6) {
            // While the panel is visible, the manual ride prompt is shown instead of the drawer.
            if (owner.binding.panelLayout.getVisibility() == View.VISIBLE)
                owner.showManualRidePrompt();
            else
                ((MainActivity) owner.activity).openNavigationDrawer();
        }
    }
}
