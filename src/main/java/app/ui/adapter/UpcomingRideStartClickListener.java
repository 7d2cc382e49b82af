/*
 * Click listener for the start button of an upcoming ride row. On a tap it reads the row's current
 * position, takes the ride and user of the entry at that index from the adapter's list, and passes
 * all three to onStartTrip.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Start button of an upcoming ride row; the ride is read at tap time from the holder's position.
 */
class UpcomingRideStartClickListener implements View.OnClickListener {
    final UpcomingRidesAdapter.UpcomingRideViewHolder holder;
    final UpcomingRidesAdapter adapter;

    UpcomingRideStartClickListener(UpcomingRidesAdapter.UpcomingRideViewHolder holder, UpcomingRidesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // Ride and user both come from the same entry, the one at the tapped position, which is
        // also passed on.
        adapter.onStartTrip(position, adapter.rides.get(position).getRide(), adapter.rides.get(position).getUser());
    }
}
