/*
 * Forwards a tap on an ended-incentive row to the adapter's onIncentiveClick with the incentive at
 * the holder's current position.
 */
package app.ui.adapter;

import android.view.View;

import com.telteren.bookingnormal.ui.models.IncentivesEndedAPIModel;

class IncentiveEndedClickListener implements View.OnClickListener {
    final IncentivesEndedAdapter.IncentiveEndedViewHolder holder;
    final IncentivesEndedAdapter owner;

    IncentiveEndedClickListener(IncentivesEndedAdapter.IncentiveEndedViewHolder holder, IncentivesEndedAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A negative position means the holder is not bound to an item right now, for example
        // during removal.
        if (position < 0) {
            return;
        }
        owner.onIncentiveClick(owner.incentives.get(position));
    }
}
