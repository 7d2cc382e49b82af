/*
 * Handler for a trip row's action control. It reads the holder's adapter position when tapped,
 * ignores the tap if the row is gone, and otherwise passes that trip to onTripAction.
 */
package app.ui.adapter;

import android.view.View;

class UpcomingTripActionListener implements View.OnClickListener {
    final UpcomingTripAdapter adapter;
    final UpcomingTripAdapter.UpcomingTripViewHolder holder;

    UpcomingTripActionListener(UpcomingTripAdapter.UpcomingTripViewHolder holder, UpcomingTripAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.onTripAction(adapter.trips.get(position));
    }
}
