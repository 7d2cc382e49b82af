/*
 * Loads the next history page during scrolling once the last visible row is within five of the
 * item count, unless a load is running or the last page was reached. For example, 20 items with
 * position 15 visible gives 20 <= 20, which triggers a load.
 */
package app.earnings;

import androidx.recyclerview.widget.RecyclerView;

class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    final RideHistoryFragment owner;

    InfiniteScrollListener(RideHistoryFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!owner.isLoading && owner.layoutManager.getItemCount() <= (owner.layoutManager.findLastVisibleItemPosition() + 5)
                && !owner.isLastPage) {
            owner.loadPage();
        }
    }
}
