/*
 * Click listener for a language row. On a tap it takes the row's current position, moves the
 * adapter's tick there and then passes that language to onLanguageSelected.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Tap on a language row: ticks it and hands its language to the adapter's owner.
 */
class LanguageClickListener implements View.OnClickListener {
    final LanguageAdapter.LanguageViewHolder holder;
    final LanguageAdapter adapter;

    LanguageClickListener(LanguageAdapter.LanguageViewHolder holder, LanguageAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time; -1 means the row is being removed or its data is not
        // yet laid out, so the tap is ignored.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        // The tick moves before the callback runs, so the list already shows the new choice when
        // the owner reacts.
        adapter.setSelectedPosition(position);
        adapter.onLanguageSelected(adapter.languages.get(position));
    }
}
