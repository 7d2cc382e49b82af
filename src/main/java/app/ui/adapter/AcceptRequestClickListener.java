/*
 * Turns a tap on a broadcast ride row into a confirmation dialog. Only the positive button goes on
 * to accept the ride, through the adapter's onAcceptRequest; the negative button does no work of
 * its own.
 */
package app.ui.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.StringIds;

class AcceptRequestClickListener implements View.OnClickListener {
    final BroadcastRidesAdapter adapter;
    final BroadcastRidesAdapter.BroadcastRideViewHolder holder;

    AcceptRequestClickListener(BroadcastRidesAdapter.BroadcastRideViewHolder holder, BroadcastRidesAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(adapter.context.getString(StringIds.accept_request));
        builder.setMessage(adapter.context.getString(StringIds.confirm_accept_broadcast_trip_msg));
        // The accept listener is built here, so the row position it uses is the one from the
        // moment the dialog opens.
        builder.setPositiveButton(StringIds.accept_request, new AcceptBroadcastListener(this));
        builder.setNegativeButton(StringIds.cancel, new DismissDialogListener(this));
        builder.create().show();
    }
}
