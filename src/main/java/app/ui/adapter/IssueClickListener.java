/*
 * Moves the single selection in IssueAdapter to the clicked position. It clears the old item's
 * flag, sets the new one, refreshes both rows and then notifies the subclass.
 */
package app.ui.adapter;

import android.view.View;

class IssueClickListener implements View.OnClickListener {
    final IssueAdapter holder;
    final int position;

    IssueClickListener(IssueAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // For example, with item 2 selected, a click on 5 unsets and refreshes 2, then sets and
        // refreshes 5. Clicking the selected item unsets it and sets it again.
        if (holder.selectedPosition > -1) {
            holder.issues.get(holder.selectedPosition).setSelected(false);
            holder.notifyItemChanged(holder.selectedPosition);
        }
        holder.selectedPosition = position;
        holder.issues.get(position).setSelected(true);
        holder.notifyItemChanged(position);
        holder.onIssueSelected(position);
    }
}
