/*
 * Builds the list screen binding from an inflated view tree that includes a toolbar with
 * elevation. The public constructor collects four slots, and the private constructor casts them to
 * the button, toolbar and list fields. A lock-guarded long of dirty flags is set by invalidateAll
 * along with the toolbar's. It is read by hasPendingBindings and zeroed by executeBindings, which
 * then rebinds the toolbar.
 */
package com.dalrira.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerBindingImpl extends RecyclerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mboundView0;
    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 4 slots: root 0, toolbar 1, recycler 2, button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, matching the other screens that include a toolbar.
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.CustomButton) bindings[3]
            , (com.dalrira.driver.databinding.TitleToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar before scheduling, so the next pass rebinds it as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending for this screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroed under the lock so an invalidateAll from another thread lands in this pass or the
        // next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // The toolbar with elevation is included under slot 0 and placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_app_toolbar_with_elevation"},
            new int[]{1},
            new int[]{com.dalrira.driver.R.layout.layout_app_toolbar_with_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrira.driver.R.id.recycler, 2);
        sViewsWithIds.put(com.dalrira.driver.R.id.btnAddVehicle, 3);
    }
}
