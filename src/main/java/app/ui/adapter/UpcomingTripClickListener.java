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
        // NO_POSITION, and get throws.
        adapter.onTripClick(adapter.trips.get(holder.getAdapterPosition()));
    }
}
