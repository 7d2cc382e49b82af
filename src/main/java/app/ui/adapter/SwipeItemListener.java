/*
 * Swipe manager built on the library's SwipeItemRecyclerMangerImpl, bound to a given adapter and
 * holding the contacts adapter it serves.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

/**
 * Swipe manager of the emergency contacts list: keeps track of which row is swiped open, so at
 * most one row shows its actions.
 */
class SwipeItemListener extends SwipeItemRecyclerMangerImpl {
    final EmergencyContactsAdapter owner;

    SwipeItemListener(EmergencyContactsAdapter owner, RecyclerView.Adapter<?> adapter) {
        // The library base is bound to this adapter, whose rows it tracks as open or closed.
        super(adapter);
        this.owner = owner;
    }
}
