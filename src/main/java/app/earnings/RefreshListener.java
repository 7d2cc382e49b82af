/*
 * Swipe-to-refresh handler that resets offset to 0 and cancels any pending poll before loading, so
 * a scheduled poll does not trigger a second reload.
 */
package app.earnings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RideHistoryFragment owner;

    RefreshListener(RideHistoryFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.offset = 0;
        owner.handler.removeCallbacks(owner.pollRunnable);
        owner.loadPage();
    }
}
