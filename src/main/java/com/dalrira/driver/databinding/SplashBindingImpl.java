/*
 * Builds the splash binding from an inflated view tree that includes no other layout. The public
 * constructor collects four slots through the id table, and the private constructor casts them to
 * the image and text fields. One lock-guarded long of dirty flags is set by invalidateAll,
 * reported by hasPendingBindings and zeroed by executeBindings, which updates no views.
 */
package com.dalrira.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SplashBindingImpl extends SplashBindingBase  {

    /**
     * No layouts are included, so only the id table is used for lookup.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final FrameLayout mboundView0;
    public SplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 4 slots: the root in 0, and the image and two texts in 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.telteren.core.widget.CustomTextView) bindings[2]
            , (com.telteren.core.widget.CustomTextView) bindings[3]
            );
        // The root here is a FrameLayout kept privately. Its tag is cleared, and this binding is
        // stored on the root view.
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Without a contained binding, this is the only state to reset before requesting a
                // rebind.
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
        // Only zeroes the flag under the lock, because no view takes a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrira.driver.R.id.iv_Splash, 1);
        sViewsWithIds.put(com.dalrira.driver.R.id.tvLogin, 2);
        sViewsWithIds.put(com.dalrira.driver.R.id.tvSignUp, 3);
    }
}
