/*
 * Builds an AppToolbarBinding from a layout whose root is the toolbar itself. The public
 * constructor maps the view tree into two slots, and the private one casts them into fields and
 * marks the binding dirty. The flag methods only track whether a rebind is pending.
 */
package com.dalrira.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.dalrira.driver.R;
import com.telteren.core.widget.CustomTextView;

public class AppToolbarBindingImpl extends AppToolbarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title needs an entry, because slot 0 holds the root, which is cast to Toolbar
        // below.
        sViewsWithIds.put(R.id.tvTitle, 1);
    }

    private long mDirtyFlags = -1;

    public AppToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0L) return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    private AppToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Toolbar) bindings[0], (CustomTextView) bindings[1]);
        // The toolbar is the root, so its tag is cleared through the toolbar field rather than a
        // separate root field.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
