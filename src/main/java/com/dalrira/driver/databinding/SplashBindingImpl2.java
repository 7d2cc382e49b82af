/*
 * Builds a SplashBinding from an inflated layout whose root is a FrameLayout holding the splash
 * image. mapBindings fills two slots from the table, and the private constructor casts them into
 * fields. The dirty flag only tracks whether a rebind is pending, since nothing is bound into the
 * views.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dalrira.driver.R;

public class SplashBindingImpl2 extends SplashBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is found by the id iv_Splash, which is spelled differently from the field
        // ivSplash, and it takes slot 1.
        sViewsWithIds.put(R.id.iv_Splash, 1);
    }

    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;

    public SplashBindingImpl2(DataBindingComponent bindingComponent, View root) {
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

    private SplashBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root tag before setRootTag replaces the layout marker with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
