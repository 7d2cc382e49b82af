/*
 * Makes the tapped plan the only checked one and tells the adapter which plan was picked.
 */
package app.ui.adapter;

import android.view.View;

class SubscriptionClickListener2 implements View.OnClickListener {
final SubscriptionAdapter2.SubscriptionViewHolder viewHolder;
final SubscriptionAdapter2 adapter;

SubscriptionClickListener2(final SubscriptionAdapter2.SubscriptionViewHolder subscriptionViewHolder, final SubscriptionAdapter2 subscriptionAdapter2) {
this.viewHolder = subscriptionViewHolder;
this.adapter = subscriptionAdapter2;
}

@Override
public void onClick(View v) {
// Uncheck before check, so tapping the checked plan again leaves it checked.
adapter.subscriptions.get(adapter.selectedIndex).setChecked(false);
adapter.subscriptions.get(viewHolder.getLayoutPosition()).setChecked(true);
adapter.selectedIndex = viewHolder.getLayoutPosition();
adapter.notifyDataSetChanged();
// The callback runs after the flags change, so getSelectedId already returns the new plan's id.
adapter.onSubscriptionSelected(adapter.subscriptions.get(viewHolder.getLayoutPosition()));
}
}
