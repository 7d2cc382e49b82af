/*
 * Click listener that calls onStopClicked with the adapter's selected position, but only when the
 * tapped row's layout position equals it. Taps on any other row do nothing.
 */
package app.ui.adapter;

import android.view.View;

class SelectedPositionClickListener implements View.OnClickListener {

    final StopListAdapter adapter;
    final StopListAdapter.StopViewHolder holder;

    SelectedPositionClickListener(StopListAdapter.StopViewHolder holder, StopListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPosition == holder.getLayoutPosition())
            adapter.onStopClicked(adapter.selectedPosition);
    }
}
