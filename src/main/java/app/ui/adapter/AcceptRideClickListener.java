package app.ui.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.StringIds;

/**
 * Asks for confirmation before a broadcast ride is accepted, then passes the ride and user at the
 * tapped position to the adapter.
 */
class AcceptRideClickListener implements View.OnClickListener {
final BroadcastRideAdapter.BroadcastViewHolder viewHolder;
final BroadcastRideAdapter adapter;

AcceptRideClickListener(final BroadcastRideAdapter.BroadcastViewHolder broadcastViewHolder, final BroadcastRideAdapter broadcastRideAdapter) {
this.viewHolder = broadcastViewHolder;
this.adapter = broadcastRideAdapter;
}

@Override
public void onClick(View v) {
final AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
builder.setTitle(this.adapter.context.getString(StringIds.accept_request));
builder.setMessage(this.adapter.context.getString(StringIds.confirm_accept_broadcast_trip_msg));
builder.setPositiveButton(StringIds.accept_request, (dialog, which) -> {
// The position is read when the button is pressed, not when the dialog opened, so the list should
// not change while the dialog is showing.
this.adapter.onRideSelected(this.viewHolder.getLayoutPosition(), this.adapter.rides.get(this.viewHolder.getLayoutPosition()).getRide(), this.adapter.rides.get(this.viewHolder.getLayoutPosition()).getUser());
});
builder.setNegativeButton(StringIds.cancel, (dialog, which) -> dialog.dismiss());
builder.create().show();
}
}
