/*
 * On each scroll of the notification list, stores in the activity how many items the list holds
 * and the position of the last visible one, keeping its paging fields in step with the view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

class NotificationScrollListener extends RecyclerView.OnScrollListener {

    final NotificationActivity activity;

    NotificationScrollListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.totalCount = activity.layoutManager.getItemCount();
        // findLastVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1, when no item
        // is visible.
        activity.pageCount = activity.layoutManager.findLastVisibleItemPosition();

        if (!activity.hasMore) {
            int totalCount = activity.totalCount, pageCount = activity.pageCount;
            int retryCount = activity.retryCount;
        }
    }
}
