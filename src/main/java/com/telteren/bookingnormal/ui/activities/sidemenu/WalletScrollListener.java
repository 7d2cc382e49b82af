/*
 * Pages WalletActivity's wallet history as it scrolls. Each scroll refreshes totalCount and stores
 * the last visible position in pageCount. A load is requested when hasMore is false and totalCount
 * is at most pageCount plus maxRetries.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

class WalletScrollListener extends RecyclerView.OnScrollListener {
    final WalletActivity activity;

    WalletScrollListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.totalCount = activity.layoutManager.getItemCount();

        activity.pageCount = activity.layoutManager
                .findLastVisibleItemPosition();
        // Request the next page once the end of the list is close
        if (!activity.hasMore
                && activity.totalCount <=
                (activity.pageCount + activity.maxRetries)) {
            // The next page loads only while yesFlag is N. For example, pageStart 0 with pageLimit
            // 10 becomes 10. hasMore is then set true, which blocks further requests while it
            // stays true.
            if (activity.yesFlag.equalsIgnoreCase("N")) {
                activity.pageStart = activity.pageStart + activity.pageLimit;
                activity.loadWalletHistory();
                activity.hasMore = true;
            }

        }
    }
}
