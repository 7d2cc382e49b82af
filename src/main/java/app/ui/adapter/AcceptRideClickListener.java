/*
 * Asks the user to confirm before accepting a broadcast ride, then hands that ride to the adapter.
 * A tap reads the row's current position and looks the ride up in the adapter's shared list. It
 * then opens a dialog; only the positive button reaches onRideSelected, with the position, ride
 * and user captured at tap time.
 */
package app.ui.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.StringIds;

import com.telteren.bookingnormal.ui.models.BroadcastAPIModel;

class AcceptRideClickListener implements View.OnClickListener {
final BroadcastRideAdapter.BroadcastViewHolder viewHolder;
final BroadcastRideAdapter adapter;

AcceptRideClickListener(final BroadcastRideAdapter.BroadcastViewHolder broadcastViewHolder, final BroadcastRideAdapter broadcastRideAdapter) {
this.viewHolder = broadcastViewHolder;
this.adapter = broadcastRideAdapter;
}

@Override
public void onClick(View v) {
final int openedPosition = this.viewHolder.getLayoutPosition();
// The row may be detached or the list may have shrunk; a position of -1 or past the end would make
// the get below throw, so the tap is dropped.
if (openedPosition < 0 || openedPosition >= this.adapter.rides.size()) {
return;
}
final BroadcastAPIModel.Upcomming openedRide = this.adapter.rides.get(openedPosition);
final AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
builder.setTitle(this.adapter.context.getString(StringIds.accept_request));
builder.setMessage(this.adapter.context.getString(StringIds.confirm_accept_broadcast_trip_msg));
builder.setPositiveButton(StringIds.accept_request, (dialog, which) -> {
// The ride shown when the dialog opened is the one accepted, even if the list reloaded while the
// dialog showed; the server refuses a ride already taken.
this.adapter.onRideSelected(openedPosition, openedRide.getRide(), openedRide.getUser());
});
builder.setNegativeButton(StringIds.cancel, (dialog, which) -> dialog.dismiss());
builder.create().show();
}
}
