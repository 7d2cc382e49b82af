/*
 * Watches the past-trips list as it scrolls and calls the fragment's loadTrips when no load is
 * running, more pages remain and the end of the list is near.
 */
package app.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page of past trips when the list nears its end.
 */
class PastTripsScrollListener extends RecyclerView.OnScrollListener {

    final ShuttlePastTripsFragment fragment;

    PastTripsScrollListener(ShuttlePastTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // For example, with 10 rows loaded and row 5 the last one visible, 10 <= 5 + 5 holds, so
        // the next page is requested.
        if (!fragment.isLoading && !fragment.isLastPage
                && fragment.layoutManager.getItemCount() <= fragment.layoutManager.findLastVisibleItemPosition() + fragment.pageSize) {
            fragment.loadTrips();
        }
    }
}
