package app.earnings;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * Opens the drawer on state 4 or 6, whatever the panel visibility.
 */
class DrawerCloseListener implements i.a.a.a.n.c_2 {
    final HomeFragment owner;

    DrawerCloseListener(HomeFragment owner) {

        this.owner = owner;
    }

    @Override
    public void a(i.a.a.a.n view, int state) {
        // Assumes the host activity is MainActivity. Any other host throws ClassCastException.
        if (state == 4 || state == 6) {
            ((MainActivity) owner.activity).openNavigationDrawer();
        }
    }
}
