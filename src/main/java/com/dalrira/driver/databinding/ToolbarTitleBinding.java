/*
 * Data binding for a toolbar layout whose root is a CardView holding a Toolbar and a
 * CustomTextView title. No variables are bound, so executeBindings only resets the dirty flags.
 * The constructor maps the root's views into a three-slot array, passes slots 1 and 2 to the
 * superclass as the toolbar and title, keeps slot 0 as the card, tags the root and marks
 * everything dirty, which schedules a first rebind.
 */
package com.dalrira.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrira.driver.R;
import com.telteren.core.widget.CustomTextView;

public class ToolbarTitleBinding extends TitleToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The values put here are slots in the array returned by mapBindings; slot 0 is left for
        // the root card, which is why three slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    private final CardView cardView;
    /**
     * Starting with every bit set makes hasPendingBindings report true before the first bind has
     * run.
     */
    private long mDirtyFlags = -1L;

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared under the same lock used by invalidateAll, so a
            // concurrent invalidation is never lost between the read and the reset.
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing in executeBindings looks at which flag is
            // set.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (CustomTextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
