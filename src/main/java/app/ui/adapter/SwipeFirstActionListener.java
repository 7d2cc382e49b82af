/*
 * Click listener for the first action button of a swiped-open row. It closes the open row through
 * the adapter, then passes the row's current position to onContactEdit.
 */
package app.ui.adapter;

import android.view.View;

/**
 * First action of a swiped-open emergency contact row (call the contact).
 */
class SwipeFirstActionListener implements View.OnClickListener {
    final EmergencyContactsAdapter adapter;
    final EmergencyContactsAdapter.ContactViewHolder holder;

    SwipeFirstActionListener(EmergencyContactsAdapter adapter, EmergencyContactsAdapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The swiped-open row closes before its action runs.
        adapter.closeOpenLayout();
        // The position is read at tap time and handed on as given; the adapter decides what to do
        // with it.
        adapter.onContactEdit(holder.getAdapterPosition());
    }
}
