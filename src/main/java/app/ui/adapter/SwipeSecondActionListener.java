/*
 * Click listener for the second action button of a swiped-open row. It closes the open row through
 * the adapter first, then passes the row's current position to onContactDelete.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Second action of a swiped-open emergency contact row (delete the contact, after a confirmation).
 */
class SwipeSecondActionListener implements View.OnClickListener {
    final EmergencyContactsAdapter adapter;
    final EmergencyContactsAdapter.ContactViewHolder holder;

    SwipeSecondActionListener(EmergencyContactsAdapter adapter, EmergencyContactsAdapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The swiped-open row closes before its action runs.
        adapter.closeOpenLayout();
        // The position is taken at tap time and handed on as given; confirming and deleting are
        // left to the adapter.
        adapter.onContactDelete(holder.getAdapterPosition());
    }
}
