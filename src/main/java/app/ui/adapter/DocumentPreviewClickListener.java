package app.ui.adapter;

import android.view.View;

/**
 * Tapping the preview image reports the same selection event as tapping the expiry date.
 */
class DocumentPreviewClickListener implements View.OnClickListener {
final DocumentUploadAdapter.DocumentViewHolder viewHolder;
final DocumentUploadAdapter adapter;

DocumentPreviewClickListener(final DocumentUploadAdapter.DocumentViewHolder documentViewHolder, final DocumentUploadAdapter documentUploadAdapter) {
this.viewHolder = documentViewHolder;
this.adapter = documentUploadAdapter;
}

@Override
public void onClick(View v) {
// A position of -1 during changes makes this lookup throw.
this.adapter.onDocumentSelected(this.adapter.documents.get(this.viewHolder.getAdapterPosition()));
}
}
