/*
 * Builds a RegisterStatusBinding from an inflated layout that includes the app toolbar layout.
 * mapBindings fills six slots, and the include table turns slot 1 into an AppToolbarBinding. The
 * private constructor then casts the slots into fields. Pending checks, invalidation and execution
 * each also reach the toolbar binding, so both are rebound together.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class RegisterStatusBindingImpl extends RegisterStatusBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root in slot 0 includes layout_app_toolbar into slot 1, which is why the table below
        // has no id for the toolbar.
        sIncludes.setIncludes(0, new String[] {"layout_app_toolbar"}, new int[] {1}, new int[] {R.layout.layout_app_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.tvError, 4);
        sViewsWithIds.put(R.id.btnRegister, 5);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    public RegisterStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; }
        androidx.databinding.ViewDataBinding.executeBindingsOn(appToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0L) return true; }
        // Reports pending when only the included toolbar is dirty, even if this binding's own flag
        // is cleared.
        if (appToolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 2L; }
        // The toolbar is invalidated before requestRebind, so the scheduled pass also runs its
        // bindings.
        appToolbar.invalidateAll();
        requestRebind();
    }

    private RegisterStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (CustomButton) bindings[5], (AppToolbarBinding) bindings[1],
                (RecyclerView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
