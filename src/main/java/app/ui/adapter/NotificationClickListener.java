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
        owner.onNotificationClicked(owner.notifications.get(holder.getAdapterPosition()));
    }
}
