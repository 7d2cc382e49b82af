package app.ui.adapter;

import android.view.View;

/**
 * Opens the tapped past trip through the adapter's onTripClick callback.
 */
class PastTripClickListener implements View.OnClickListener {
    final PastTripAdapter adapter;
    final PastTripAdapter.PastTripViewHolder holder;

    PastTripClickListener(PastTripAdapter.PastTripViewHolder holder, PastTripAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time so it still matches after inserts above the row. If
        // the row has been removed, the position is NO_POSITION and the tap is ignored.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.onTripClick(adapter.trips.get(position));
    }
}
