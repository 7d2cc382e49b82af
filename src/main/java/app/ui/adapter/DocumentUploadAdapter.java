/*
 * Lists documents to upload, each row showing a title, an expiry date and a thumbnail or
 * placeholder for its file. Taps on the expiry date or preview go to onDocumentSelected and taps
 * elsewhere on the row to onDocumentDeleted. Both reach the adapter through listeners that look
 * the document up by the holder's position in the shared documents list. The host then changes
 * entries by id through updateDocumentFile and updateExpiryDate, which redraw the list.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.DrawableRes;
import app.LayoutIds;
import app.databinding.DocumentUploadItemBinding;

import com.bumptech.glide.Glide;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class DocumentUploadAdapter extends RecyclerView.Adapter<DocumentUploadAdapter.DocumentViewHolder> {
    ArrayList<UploadDocumentsAPIModel.Document> documents;
    private AppCompatActivity activity;

    protected DocumentUploadAdapter(ArrayList<UploadDocumentsAPIModel.Document> documents, AppCompatActivity activity) {
        this.documents = documents;
        this.activity = activity;
    }

    public int getItemCount() {
        return documents == null ? 0 : documents.size();
    }

    /**
     * Keeps the same list object and replaces its contents, so getDocuments and the click
     * listeners see the new entries.
     */
    public void setDocuments(List<UploadDocumentsAPIModel.Document> documents) {
        this.documents.clear();
        this.documents.addAll(documents);
        notifyDataSetChanged();
    }

    class DocumentViewHolder extends RecyclerView.ViewHolder {
        DocumentUploadItemBinding binding;

        DocumentViewHolder(DocumentUploadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Child views with their own listeners take their own taps, so the root listener gets
            // only taps outside them.
            this.binding.tvExpiryDate.setOnClickListener(new DocumentSelectClickListener(this, DocumentUploadAdapter.this));
            this.binding.ivPreview.setOnClickListener(new DocumentPreviewClickListener(this, DocumentUploadAdapter.this));
            this.binding.getRoot().setOnClickListener(new DocumentDeleteClickListener(this, DocumentUploadAdapter.this));
        }

        public void bind(UploadDocumentsAPIModel.Document document) {
            this.binding.tvTitle.setText(document.getTitle());
            // With no expiry date the text is blanked, since a recycled row may still show the
            // previous document's date.
            if (document.getExpiryDate() == null) {
                this.binding.tvExpiryDate.setText("");
            } else {
                this.binding.tvExpiryDate.setText(DateUtils.format(document.getExpiryDate(), "MMM dd, yyyy"));
            }

            // The preview icon is shown only for documents that carry an expiry date.
            if (document.getIs_has_expiry()) {
                this.binding.ivPreview.setVisibility(View.VISIBLE);
            } else {
                this.binding.ivPreview.setVisibility(View.GONE);
            }
            if (document.getFileDocument() == null) {
                this.binding.ivUpload.setVisibility(View.VISIBLE);
                // Clearing Glide first cancels any load still pending for this recycled view, so
                // an older image cannot replace the placeholder later.
                Glide.with(activity).clear(this.binding.ivDocument);
                this.binding.ivDocument.setImageResource(DrawableRes.ic_photo_placeholder);
            } else {
                this.binding.ivUpload.setVisibility(View.GONE);
                // Images are loaded and cropped to fill the view; other files get a generic icon
                // kept whole inside it.
                if (document.isImageFile()) {
                    ImageLoader.loadImage(Glide.with(activity), document.getFileDocument(), this.binding.ivDocument);
                    this.binding.ivDocument.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    this.binding.ivDocument.setImageResource(DrawableRes.ic_vector_docs);
                    this.binding.ivDocument.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }

        }
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DocumentUploadItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.row_item_document_upload, parent, false);
        return new DocumentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        if (documents != null && position >= 0 && position < documents.size()) {
            holder.bind(documents.get(position));
        }
    }

    public void updateDocumentFile(String id, File documentFile, boolean isImageFile) {
        int localSize = documents.size();
        for (int i = 0; i < localSize; i++) {
            // Ids match ignoring case, and only the first match is changed; an unknown id changes
            // nothing and triggers no redraw.
            if (documents.get(i).getId().equalsIgnoreCase(id)) {
                documents.get(i).setFileDocument(documentFile);
                documents.get(i).setImageFile(isImageFile);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void updateExpiryDate(String id, long timeInMillis) {
        int localSize = documents.size();
        for (int i = 0; i < localSize; i++) {
            if (documents.get(i).getId().equalsIgnoreCase(id)) {
                // The value is stored as given; bind formats it as a month, day and year.
                documents.get(i).setExpiryDate(timeInMillis);
                notifyDataSetChanged();
                break;
            }
        }
    }

    public ArrayList<UploadDocumentsAPIModel.Document> getDocuments() {
        return documents;
    }

    /**
     * Called for taps on the expiry date or the preview icon.
     */
    public abstract void onDocumentSelected(UploadDocumentsAPIModel.Document document);

    public abstract void onDocumentDeleted(UploadDocumentsAPIModel.Document document);
}
