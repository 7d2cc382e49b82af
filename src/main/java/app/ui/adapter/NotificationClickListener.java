/*
 * Forwards a tap on a notification row to the owner's onNotificationClicked with the notification
 * at the holder's current position, resolved at tap time.
 */
package app.ui.adapter;

import android.view.View;

class NotificationClickListener implements View.OnClickListener {
    final NotificationAdapter.NotificationViewHolder holder;
    final NotificationAdapter owner;

    NotificationClickListener(NotificationAdapter.NotificationViewHolder holder, NotificationAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // The position is negative while the holder is unbound, and the tap is then dropped.
        if (position < 0) {
            return;
        }
        owner.onNotificationClicked(owner.notifications.get(position));
    }
}
