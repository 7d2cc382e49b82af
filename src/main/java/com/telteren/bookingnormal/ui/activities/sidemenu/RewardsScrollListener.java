/*
 * Drives paging for RewardsActivity's list: each scroll checks the activity's lastPage and loading
 * fields and its grid layout manager's position before calling loadRewardHistory.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

class RewardsScrollListener extends RecyclerView.OnScrollListener {

    final RewardsActivity activity;

    RewardsScrollListener(RewardsActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Requests the next page when the list is scrolled close to its end
        if (!activity.lastPage &&
            activity.gridLayoutManager.getItemCount() <= (activity.gridLayoutManager.findLastVisibleItemPosition() + 5) &&
            !activity.loading) {
            // For example, 20 items with item 15 as the last visible one give 20 <= 20, so the
            // next page loads.
            activity.loadRewardHistory();
        }
    }
}
