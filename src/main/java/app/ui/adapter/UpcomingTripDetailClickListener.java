/*
 * Handler wired to a trip row's start text. It reads the adapter position when tapped, ignores
 * NO_POSITION, and passes the trip at that position to onTripClick, the same callback the row's
 * main tap uses.
 */
package app.ui.adapter;

import android.view.View;

class UpcomingTripDetailClickListener implements View.OnClickListener {
    final UpcomingTripAdapter adapter;
    final UpcomingTripAdapter.UpcomingTripViewHolder holder;

    UpcomingTripDetailClickListener(UpcomingTripAdapter.UpcomingTripViewHolder holder, UpcomingTripAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.onTripClick(adapter.trips.get(position));
    }
}
