/*
 * Overlay click handler for a chat row; its onClick does nothing with the tap or with the holder
 * and adapter it keeps.
 */
package app.ui.adapter;

import android.view.View;

class NoOpOverlayClickListener implements View.OnClickListener {
final ChatAdapter.ChatViewHolder holder;
final ChatAdapter adapter;

NoOpOverlayClickListener(final ChatAdapter.ChatViewHolder chatViewHolder, final ChatAdapter chatAdapter) {
this.holder = chatViewHolder;
this.adapter = chatAdapter;
}

@Override
public void onClick(View view) {
// NO-OP
}
}
