package app.ui.adapter;

import android.view.View;

/**
 * Forwards a row tap to the adapter with the referral at the holder's current adapter position.
 */
class ReferralClickListener implements View.OnClickListener {
    final ReferralAdapter.ReferralViewHolder holder;
    final ReferralAdapter adapter;

    ReferralClickListener(ReferralAdapter.ReferralViewHolder holder, ReferralAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows inserts; it can be NO_POSITION while a
        // change is in flight, and the tap is ignored then.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        adapter.onReferralClicked(adapter.referrals.get(position));
    }
}
