/*
 * Loads the next subscription page when the list is scrolled near its end, using paging fields
 * kept on the subscription screen.
 */
package com.dalrira.driver.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

class SubscriptionScrollListener extends RecyclerView.OnScrollListener {
    final SelectSubscriptionListActivity activity;

    SubscriptionScrollListener(final SelectSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.totalCount = activity.layoutManager.getItemCount();
        activity.previousTotal = activity.layoutManager.findLastVisibleItemPosition();
        // For example, with 20 items, the last visible item at position 17 and a threshold of 3,
        // 20 <= 20 holds, so a load starts if hasMorePages is "N". Nothing starts while isLoading
        // is true.
        if (!activity.isLoading && activity.totalCount <=
                (activity.previousTotal + activity.loadThreshold) && activity.hasMorePages.equalsIgnoreCase("N")) {
            activity.offset = activity.offset + activity.pageSize;
            activity.fetchSubscriptions();
            // isLoading is set right after the request is started, and SubscriptionListCallback
            // clears it, so further scroll events skip loading until the reply arrives.
            activity.isLoading = true;
        }
    }
}
