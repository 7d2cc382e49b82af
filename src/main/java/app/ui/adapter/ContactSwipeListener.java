package app.ui.adapter;

import com.daimajia.swipe.SwipeLayout;

class ContactSwipeListener implements SwipeLayout.i_2 {
    final EmergencyContactsAdapter.ContactViewHolder holder;
    final EmergencyContactsAdapter owner;

    ContactSwipeListener(EmergencyContactsAdapter.ContactViewHolder holder, EmergencyContactsAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void b(SwipeLayout swipeLayout) {

    }

    @Override
    public void a(SwipeLayout swipeLayout) {
        owner.closeOpenLayout();
    }

    @Override
    public void a(SwipeLayout swipeLayout, int i, int i1) {

    }

    @Override
    public void a(SwipeLayout swipeLayout, float v, float v1) {

    }

    @Override
    public void c(SwipeLayout swipeLayout) {
        owner.setOpenLayout(swipeLayout);
    }

    @Override
    public void d(SwipeLayout swipeLayout) {

    }
}
