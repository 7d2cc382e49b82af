package app.ui.adapter;

import android.view.View;

/**
 * Opens the tapped upcoming trip from the main row area.
 */
class UpcomingTripClickListener implements View.OnClickListener {
    final UpcomingTripAdapter adapter;
    final UpcomingTripAdapter.UpcomingTripViewHolder holder;

    UpcomingTripClickListener(UpcomingTripAdapter.UpcomingTripViewHolder holder, UpcomingTripAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Uses the adapter position at tap time. A holder whose row has been removed yields
        // NO_POSITION, and the tap is ignored.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.onTripClick(adapter.trips.get(position));
    }
}
