package app.ui.adapter;

import android.content.DialogInterface;

/**
 * Positive-button handler that confirms accepting a broadcast ride.
 */
class AcceptBroadcastListener implements DialogInterface.OnClickListener {
    final AcceptRequestClickListener requestListener;

    AcceptBroadcastListener(AcceptRequestClickListener r) {
        this.requestListener = r;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position is re-read for each argument. All three reads must agree, which holds only
        // while the list does not change during the call.
        requestListener.adapter.onAcceptRequest(requestListener.holder.getAdapterPosition(),
                requestListener.adapter.rides.get(requestListener.holder.getAdapterPosition()).getRide(),
                requestListener.adapter.rides.get(requestListener.holder.getAdapterPosition()).getUser());
    }
}
