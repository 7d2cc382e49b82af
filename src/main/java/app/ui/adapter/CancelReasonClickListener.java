/*
 * Makes the tapped check box the only checked reason by moving the checked flag in the adapter's
 * shared list.
 */
package app.ui.adapter;

import android.view.View;

class CancelReasonClickListener implements View.OnClickListener {
final CancelReasonAdapter.CancelReasonViewHolder viewHolder;
final CancelReasonAdapter adapter;

CancelReasonClickListener(final CancelReasonAdapter.CancelReasonViewHolder cancelReasonViewHolder, final CancelReasonAdapter cancelReasonAdapter) {
this.viewHolder = cancelReasonViewHolder;
this.adapter = cancelReasonAdapter;
}

@Override
public void onClick(View v) {
// Uncheck first so tapping the same row again still leaves it checked; the full redraw repaints
// both rows.
adapter.reasons.get(adapter.selectedPosition).setChecked(false);
adapter.reasons.get(viewHolder.getLayoutPosition()).setChecked(true);
adapter.selectedPosition = viewHolder.getLayoutPosition();
adapter.notifyDataSetChanged();
}
}
