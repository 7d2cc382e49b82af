/*
 * Click listener for one row of EarningsSummaryAdapter. It looks up the row's current adapter
 * position on each tap, takes the trip at that index from the adapter's list and hands it to
 * onTripSelected.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Tap on a row of EarningsSummaryAdapter; the trip is read at tap time from the holder's position.
 */
class EarningsSummaryRowClickListener implements View.OnClickListener {
    final EarningsSummaryAdapter.TripViewHolder holder;
    final EarningsSummaryAdapter owner;

    EarningsSummaryRowClickListener(EarningsSummaryAdapter.TripViewHolder holder, EarningsSummaryAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition is -1 (NO_POSITION) while the row is being removed or the data has
        // changed and not been laid out yet.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // The position is read at tap time, so it matches the trip the row currently shows.
        owner.onTripSelected(owner.trips.get(position));
    }
}
