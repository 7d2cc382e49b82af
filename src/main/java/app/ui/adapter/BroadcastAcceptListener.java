/*
 * Positive-button handler. On click it reads the row position from the held click listener's view
 * holder and passes that position, with the ride and user at that index, to onRideSelected.
 */
package app.ui.adapter;

import android.content.DialogInterface;

class BroadcastAcceptListener implements DialogInterface.OnClickListener {
    final AcceptRideClickListener adapter;

    BroadcastAcceptListener(AcceptRideClickListener r) {
        this.adapter = r;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.adapter.onRideSelected(adapter.viewHolder.getAdapterPosition(),
                adapter.adapter.rides.get(adapter.viewHolder.getAdapterPosition()).getRide(),
                adapter.adapter.rides.get(adapter.viewHolder.getAdapterPosition()).getUser());
    }
}
