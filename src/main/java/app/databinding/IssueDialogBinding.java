/*
 * Binds a small dialog layout to ImageTextBaseBinding. The view with id tvIssue takes slot 1 and
 * the one with id ivDone takes slot 2, and ViewDataBinding.mapBindings fills a three-slot array
 * whose slot 0 is the root LinearLayout. dirtyFlags is the only mutable state: invalidateAll sets
 * it, executeBindings clears it under the lock, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import app.ViewIds;

public class IssueDialogBinding extends ImageTextBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.tvIssue, 1);
        viewIds.put(ViewIds.ivDone, 2);
    }

    private final LinearLayout root;
    private long dirtyFlags = -1;

    public IssueDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private IssueDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image comes before the text in the superclass signature, so slot 2 is passed first
        // and slot 1 second.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (CustomTextView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag records this
        // binding on the root so it can be looked up from the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under one lock, so no invalidation from another thread is
        // lost in between.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
