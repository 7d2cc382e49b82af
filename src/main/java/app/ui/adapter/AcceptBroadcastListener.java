package app.ui.adapter;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.models.BroadcastOutstationAPIModel;

/**
 * Positive-button handler that confirms accepting a broadcast ride.
 */
class AcceptBroadcastListener implements DialogInterface.OnClickListener {
    final AcceptRequestClickListener requestListener;
    final int position;
    /** The row tapped when the dialog opened; null if the row was already gone. */
    final BroadcastOutstationAPIModel.Upcomming ride;

    AcceptBroadcastListener(AcceptRequestClickListener r) {
        this.requestListener = r;
        // The row is taken when the dialog opens, so a reload of the list while it shows can
        // neither swap the ride nor leave the position at -1.
        this.position = r.holder.getAdapterPosition();
        this.ride = position < 0 ? null : r.adapter.rides.get(position);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ride == null) {
            return;
        }
        requestListener.adapter.onAcceptRequest(position, ride.getRide(), ride.getUser());
    }
}
