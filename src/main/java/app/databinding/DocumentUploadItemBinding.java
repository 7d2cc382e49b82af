/*
 * Holds direct references to the views of one document row so list code can set them without
 * looking views up by id. A concrete subclass maps the inflated layout and passes each view once
 * to the protected constructor, after which the fields never change.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One document row: its title, expiry date, a preview and the upload marker.
 */
public abstract class DocumentUploadItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivDocument;
    public final com.telteren.core.widget.CustomTextView tvTitle;
    public final com.telteren.core.widget.CustomTextView tvExpiryDate;
    public final android.widget.ImageView ivPreview;
    public final android.widget.ImageView ivUpload;

    /**
     * Three parameters share the ImageView type, so a subclass that passes them in another order
     * still compiles but points ivDocument, ivPreview or ivUpload at the wrong view.
     */
    protected DocumentUploadItemBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView ivDocument
            , com.telteren.core.widget.CustomTextView tvTitle
            , com.telteren.core.widget.CustomTextView tvExpiryDate
            , android.widget.ImageView ivPreview
            , android.widget.ImageView ivUpload
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivDocument = ivDocument;
        this.tvTitle = tvTitle;
        this.tvExpiryDate = tvExpiryDate;
        this.ivPreview = ivPreview;
        this.ivUpload = ivUpload;
    }
}
