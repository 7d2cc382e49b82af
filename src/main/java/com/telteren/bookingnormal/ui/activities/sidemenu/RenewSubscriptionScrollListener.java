/*
 * Pages RenewSubscriptionListActivity's list as it scrolls. Each scroll refreshes totalCount and
 * stores the last visible position in pageNumber. A further page is requested only when no load is
 * marked in progress, the end is near, and lastPage is N.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

class RenewSubscriptionScrollListener extends RecyclerView.OnScrollListener {
    final RenewSubscriptionListActivity activity;

    RenewSubscriptionScrollListener(RenewSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.totalCount = activity.layoutManager.getItemCount();

        activity.pageNumber = activity.layoutManager
                .findLastVisibleItemPosition();
        // Request the next page once the end of the list is close
        if (!activity.loading
                && activity.totalCount <=
                (activity.pageNumber + activity.pageSize)) {
            // The offset grows by pageLimit before loadSubscriptions, so offset 0 with pageLimit
            // 10 asks from 10. loading then blocks further requests for as long as it stays true.
            if (activity.lastPage.equalsIgnoreCase("N")) {
                activity.offset = activity.offset + activity.pageLimit;
                activity.loadSubscriptions();
                activity.loading = true;
            }

        }
    }
}
