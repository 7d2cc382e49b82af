/*
 * Routes a tap on a wallet row to the adapter's onWalletSelected, passing the entry found at the
 * holder's current position in the adapter's list.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Tap on a wallet history row; the entry is read at tap time from the holder's position.
 */
class WalletClickListener implements View.OnClickListener {
    final WalletAdapter.WalletViewHolder holder;
    final WalletAdapter owner;

    WalletClickListener(WalletAdapter.WalletViewHolder holder, WalletAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A negative position means the holder is not tied to a row at the moment, so the tap is
        // dropped instead of indexing the list.
        if (position < 0) {
            return;
        }
        owner.onWalletSelected(owner.wallets.get(position));
    }
}
