/*
 * Forwards a tap on an ongoing-incentive card to onIncentiveClick with the incentive at the
 * holder's current position, ignoring taps on holders that are not bound.
 */
package app.ui.adapter;

import android.view.View;

import com.telteren.bookingnormal.ui.models.IncentivesOnGoingModelAPI;

class IncentivesOnGoingClickListener implements View.OnClickListener {
    final IncentivesOnGoingAdapter.IncentiveOnGoingViewHolder holder;
    final IncentivesOnGoingAdapter owner;

    IncentivesOnGoingClickListener(IncentivesOnGoingAdapter.IncentiveOnGoingViewHolder holder, IncentivesOnGoingAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A negative value means the holder has no adapter position, so get() is never called with
        // -1.
        if (position < 0) {
            return;
        }
        owner.onIncentiveClick(owner.incentives.get(position));
    }
}
