/*
 * On each scroll event, copies the layout manager's item count and last visible position into the
 * fragment's totalCount and lastItemCount. It then tests them against pageSize and the two flags
 * kept by UpcomingTripsCallback.
 */
package app.earnings;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of upcoming shuttle trips when the list is scrolled near its end.
 */
class UpcomingTripsScrollListener extends RecyclerView.OnScrollListener {
    final ShuttleUpcomingTripsFragment fragment;

    UpcomingTripsScrollListener(ShuttleUpcomingTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        fragment.totalCount = fragment.layoutManager.getItemCount();
        fragment.lastItemCount = fragment.layoutManager.findLastVisibleItemPosition();
        // The next page is asked for when fewer than pageSize rows are left below the last
        // visible one, no load runs and the last page has not come yet.
        if (!fragment.isLoading && !fragment.isLastPage
                && fragment.totalCount <= fragment.lastItemCount + fragment.pageSize) {
            // Example: with 40 rows, last visible position 25 and pageSize 20, 40 <= 45 holds, so
            // the next page is asked for.
            fragment.loadTrips();
        }
    }
}
