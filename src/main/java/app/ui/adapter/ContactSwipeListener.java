/*
 * Keeps at most one emergency-contact row swiped open at a time. Before a row starts opening, it
 * asks the adapter to close the one already open. Once the row is open, it registers that row as
 * the new open layout.
 */
package app.ui.adapter;

import com.daimajia.swipe.SwipeLayout;

class ContactSwipeListener implements SwipeLayout.SwipeListener {
    final EmergencyContactsAdapter.ContactViewHolder holder;
    final EmergencyContactsAdapter owner;

    ContactSwipeListener(EmergencyContactsAdapter.ContactViewHolder holder, EmergencyContactsAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onStartClose(SwipeLayout swipeLayout) {

    }

    @Override
    public void onStartOpen(SwipeLayout swipeLayout) {
        // Runs before this row's onOpen, so the previously stored layout is closed first and then
        // replaced.
        owner.closeOpenLayout();
    }

    @Override
    public void onUpdate(SwipeLayout swipeLayout, int i, int i1) {

    }

    @Override
    public void onHandRelease(SwipeLayout swipeLayout, float v, float v1) {

    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {
        owner.setOpenLayout(swipeLayout);
    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {

    }
}
