/*
 * Passes a tap on a stop row to the adapter's onStopSelected with the stop at the holder's adapter
 * position, read when the tap happens. Taps are ignored while that position is negative, which is
 * NO_POSITION during pending updates.
 */
package app.ui.adapter;

import android.view.View;

class RouteStopClickListener implements View.OnClickListener {
    final StopAdapter.StopViewHolder holder;
    final StopAdapter adapter;

    RouteStopClickListener(StopAdapter.StopViewHolder holder,
                           StopAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.onStopSelected(adapter.stops.get(position));
    }
}
