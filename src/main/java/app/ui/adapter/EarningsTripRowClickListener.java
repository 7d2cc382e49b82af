/*
 * Click listener for a row of EarningsTripAdapter. On each tap it reads the holder's current
 * adapter position, takes the trip at that index from the adapter's list and passes it to
 * onTripSelected.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Tap on a row of EarningsTripAdapter; the trip is read at tap time from the holder's position.
 */
class EarningsTripRowClickListener implements View.OnClickListener {
    final EarningsTripAdapter.TripViewHolder holder;
    final EarningsTripAdapter owner;

    EarningsTripRowClickListener(EarningsTripAdapter.TripViewHolder holder, EarningsTripAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition gives -1 (NO_POSITION) while the row is being removed or before a
        // data change is laid out.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // Reading the position at tap time keeps the trip in line with what the row currently
        // shows.
        owner.onTripSelected(owner.trips.get(position));
    }
}
