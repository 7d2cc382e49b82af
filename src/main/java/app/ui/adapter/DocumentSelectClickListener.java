package app.ui.adapter;

import android.view.View;

/**
 * Tapping the expiry date reports the document at the holder's current adapter position.
 */
class DocumentSelectClickListener implements View.OnClickListener {
final DocumentUploadAdapter.DocumentViewHolder viewHolder;
final DocumentUploadAdapter adapter;

DocumentSelectClickListener(final DocumentUploadAdapter.DocumentViewHolder documentViewHolder, final DocumentUploadAdapter documentUploadAdapter) {
this.viewHolder = documentViewHolder;
this.adapter = documentUploadAdapter;
}

@Override
public void onClick(View v) {
// getAdapterPosition is -1 while the item is being changed, so the tap is ignored then.
final int position = this.viewHolder.getAdapterPosition();
if (position < 0) {
return;
}
this.adapter.onDocumentSelected(this.adapter.documents.get(position));
}
}
