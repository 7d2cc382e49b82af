/*
 * Loads the next page of broadcast trips when the list is scrolled near its end, unless a load is
 * running or the last page has arrived.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import androidx.recyclerview.widget.RecyclerView;

class BroadcastScrollPaginationListener extends RecyclerView.OnScrollListener {
    final BroadcastTripActivity activity;

    BroadcastScrollPaginationListener(BroadcastTripActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!activity.isLoading) {
            // This triggers within five rows of the end: 20 items with last visible position 15
            // gives 20 <= 20, so a load starts.
            if (activity.layoutManager.getItemCount() <= activity.layoutManager.findLastVisibleItemPosition() + 5) {
                if (!activity.isLastPage) {
                    activity.loadBroadcastTrips();
                }
            }
        }
    }
}
