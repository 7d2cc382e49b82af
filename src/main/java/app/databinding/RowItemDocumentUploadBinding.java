/*
 * Binds the row_item_document_upload layout into six slots, keeping slot 0 as the root
 * LinearLayout and passing slots 1 to 5 to the DocumentUploadItemBinding constructor. Two views
 * are found by id and three by binding tag, so only the tagged slots and the root get their tags
 * cleared. The rebind cycle carries no data: invalidateAll sets mDirtyFlags to 0x1 and requests a
 * rebind, and executeBindings only resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of layout row_item_document_upload: maps its tagged views and ids to the fields of DocumentUploadItemBinding.
 */
public class RowItemDocumentUploadBinding extends DocumentUploadItemBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivDocument and tvTitle land in slots 1 and 2, the first two arguments of the superclass
        // constructor; these slot numbers must stay below the count 6 given to mapBindings.
        sViewsWithIds.put(ViewIds.ivDocument, 1);
        sViewsWithIds.put(ViewIds.tvTitle, 2);
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public RowItemDocumentUploadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowItemDocumentUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is found by its tag as well, so clearing it keeps that tag from being read as a
        // binding marker later.
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
