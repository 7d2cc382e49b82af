/*
 * Makes the tapped plan the checked one: it clears the flag at the adapter's selectedPosition,
 * sets it on the tapped row, stores that row as the new selectedPosition, redraws every row so
 * both markers update, and then passes the tapped plan to onSubscriptionSelected.
 */
package app.ui.adapter;

import android.view.View;

class SubscriptionClickListener implements View.OnClickListener {
    final SubscriptionAdapter.SubscriptionViewHolder holder;
    final SubscriptionAdapter adapter;

    SubscriptionClickListener(SubscriptionAdapter.SubscriptionViewHolder holder, SubscriptionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.subscriptions.get(adapter.selectedPosition).setChecked(false);
        adapter.subscriptions.get(holder.getLayoutPosition()).setChecked(true);
        adapter.selectedPosition = holder.getLayoutPosition();
        adapter.notifyDataSetChanged();
        adapter.onSubscriptionSelected(adapter.subscriptions.get(holder.getLayoutPosition()));
    }
}
