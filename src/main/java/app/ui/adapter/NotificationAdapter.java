/*
 * Shows notifications as rows with a formatted date and the message text, in a layout chosen by
 * the caller. The adapter keeps the list it was given and appends pages to it through
 * addNotifications, which notifies only the new range so rows already on screen are not redrawn.
 * Each view holder puts a NotificationClickListener on its row's root view, and subclasses supply
 * onNotificationClicked.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DescriptionDateBaseBinding;

import com.telteren.bookingnormal.ui.models.NotificationList;
import com.telteren.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * Package-private and held by reference, so additions made by the caller or by
     * addNotifications change the same list; a null list counts as zero items in getItemCount.
     */
    ArrayList<NotificationList.Notification> notifications;
    private int layoutId;

    protected NotificationAdapter(ArrayList<NotificationList.Notification> notifications,
                                  int layoutId,
                                  AppCompatActivity activity) {
        this.notifications = notifications;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return notifications == null ? 0 : notifications.size();
    }

    public void addNotifications(List<NotificationList.Notification> list) {
        // The old size is the first inserted position: with 10 items and 5 new ones, positions 10
        // to 14 are notified. Unlike getItemCount, this needs a non-null list.
        int size = notifications.size();
        notifications.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id given to the constructor must inflate to a DescriptionDateBaseBinding;
        // attachToParent is false because RecyclerView attaches rows itself.
        DescriptionDateBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                layoutId,
                parent,
                false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // A null list or an index outside it leaves the row as it was instead of throwing.
        if (notifications == null || position < 0 || position >= notifications.size()) return;
        holder.bind(notifications.get(position));
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        DescriptionDateBaseBinding binding;

        NotificationViewHolder(DescriptionDateBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new NotificationClickListener(this,NotificationAdapter.this));
        }

        public void bind(NotificationList.Notification notification) {
            // The pattern gives a two-digit day, short month name and four-digit year, then
            // 12-hour time with an AM/PM marker.
            binding.dateText.setText(
                    DateUtils.format(
                            notification.getDate(),
                            "dd MMM yyyy, h:mm aa"));
            binding.messageText.setText(notification.getMessage());

        }
    }

    public abstract void onNotificationClicked(NotificationList.Notification notification);
}
