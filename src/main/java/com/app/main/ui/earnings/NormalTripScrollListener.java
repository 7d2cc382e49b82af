package com.app.main.ui.earnings;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page when the list is scrolled to within 5 rows of its end.
 */
class NormalTripScrollListener extends RecyclerView.OnScrollListener {

    final NormalTripFragment fragment;

    NormalTripScrollListener(NormalTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!fragment.isLoading && !fragment.isLastPage
                && fragment.layoutManager.getItemCount() <= fragment.layoutManager.findLastVisibleItemPosition() + 5) {
            fragment.loadTrips();
        }
    }
}
