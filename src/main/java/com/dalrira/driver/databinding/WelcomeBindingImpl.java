/*
 * Builds a WelcomeBinding from an inflated layout with a RelativeLayout root. The public
 * constructor maps the view tree into four slots using the id table. The private constructor casts
 * them into btnContinue, ivLogo and relFooter, and the flag methods only record whether a rebind
 * is pending.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dalrira.driver.R;
import com.telteren.core.widget.CustomButton;

public class WelcomeBindingImpl extends WelcomeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.relFooter, 2);
        // Slot 3 is the continue button, so the constructor takes bindings[3] first even though it
        // is the highest slot.
        sViewsWithIds.put(R.id.btnContinue, 3);
    }

    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    public WelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private WelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomButton) bindings[3], (ImageView) bindings[1], (RelativeLayout) bindings[2]);
        // The root and relFooter are both RelativeLayout but sit in different slots, 0 and 2.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
