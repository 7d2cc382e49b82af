/*
 * Click handler for a chat row whose onClick does nothing, whatever holder and adapter it was
 * built with.
 */
package app.ui.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
final ChatAdapter.ChatViewHolder holder;
final ChatAdapter adapter;

NoOpClickListener(final ChatAdapter.ChatViewHolder chatViewHolder, final ChatAdapter chatAdapter) {
this.holder = chatViewHolder;
this.adapter = chatAdapter;
}

@Override
public void onClick(View v) {
// NO-OP
}
}
