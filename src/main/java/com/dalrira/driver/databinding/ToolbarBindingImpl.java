/*
 * Builds a toolbar binding whose whole layout is one Toolbar, which is also the root. The public
 * constructor collects a single slot with no id or include table, and the private constructor
 * casts it to the field. A lock-guarded long of dirty flags is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.dalrira.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBindingImpl extends ToolbarBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are looked up, since the only view needed is the root itself.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses one slot: the Toolbar root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            );
        // The root is the toolbar field itself. Its tag is cleared, and this binding is stored on
        // it.
        toolbar.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables and no contained binding, invalidating means only setting the
                // flag and requesting a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only zeroes the flag under the lock, as nothing here is bound from values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
