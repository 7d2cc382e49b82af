/*
 * Sends the document of the tapped row to the adapter's onDocumentDeleted; DocumentUploadAdapter
 * attaches it to each row's root view.
 */
package app.ui.adapter;

import android.view.View;

class DocumentDeleteClickListener implements View.OnClickListener {
final DocumentUploadAdapter.DocumentViewHolder viewHolder;
final DocumentUploadAdapter adapter;

DocumentDeleteClickListener(final DocumentUploadAdapter.DocumentViewHolder documentViewHolder, final DocumentUploadAdapter documentUploadAdapter) {
this.viewHolder = documentViewHolder;
this.adapter = documentUploadAdapter;
}

@Override
public void onClick(View v) {
final int position = this.viewHolder.getAdapterPosition();
// A holder with no adapter position reports -1, which would make the list lookup throw.
if (position < 0) {
return;
}
this.adapter.onDocumentDeleted(this.adapter.documents.get(position));
}
}
