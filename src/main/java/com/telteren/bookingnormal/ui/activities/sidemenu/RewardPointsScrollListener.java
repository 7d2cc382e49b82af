/*
 * Paging trigger for the redeem-history grid: on scroll, when the activity is neither on its last
 * page nor already loading, it calls loadRedeemHistory.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.recyclerview.widget.RecyclerView;

class RewardPointsScrollListener extends RecyclerView.OnScrollListener {
    final RewardPointsActivity activity;

    RewardPointsScrollListener(RewardPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Fires once the last visible position is within five of the end; with 20 items, position
        // 15 gives 20 <= 20, so it loads.
        if (!activity.lastPage && (activity.gridLayoutManager.getItemCount() <= (activity.gridLayoutManager.findLastVisibleItemPosition() + 5)) && !activity.loading) //check for scroll down
        {

            activity.loadRedeemHistory();
        }
    }

}
