/*
 * Builds the one-time code binding from an inflated view tree that includes a transparent toolbar.
 * The public constructor collects eight slots through the id and include tables, and the private
 * constructor casts them to fields. A lock-guarded long of dirty flags tracks pending work.
 * invalidateAll sets it and invalidates the toolbar, hasPendingBindings checks both, and
 * executeBindings zeroes the flag and rebinds the toolbar.
 */
package com.dalrira.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OtpBindingImpl extends OtpBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mboundView0;
    public OtpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 8 slots: the root in 0, the toolbar in 1, and the six ids in 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map by id. For example, otp_view maps to 4 and btn_next to 5, which fill otpView and
     * btnNext.
     */
    private OtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (com.dalrira.driver.databinding.ToolbarBindingBase) bindings[1]
            , (com.telteren.core.widget.OtpView) bindings[4]
            , (com.telteren.core.widget.CustomTextView) bindings[3]
            , (com.telteren.core.widget.CustomTextView) bindings[2]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            , (com.telteren.core.widget.CustomTextView) bindings[6]
            );
        // The root LinearLayout is kept privately. Its tag is cleared, and this binding is stored
        // on the root view.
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
        // Marks the toolbar dirty so the executeBindingsOn call in executeBindings has work to do.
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
        // A pending toolbar keeps this binding pending even after its own flag is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed in one locked step, so a concurrent invalidateAll is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // Sized 8 to match the slot count. The included toolbar is hosted by slot 0 and bound into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_app_transparent_toolbar"},
            new int[]{1},
            new int[]{com.dalrira.driver.R.layout.layout_app_transparent_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrira.driver.R.id.tvMobileNumber, 2);
        sViewsWithIds.put(com.dalrira.driver.R.id.tvEdit, 3);
        sViewsWithIds.put(com.dalrira.driver.R.id.otp_view, 4);
        sViewsWithIds.put(com.dalrira.driver.R.id.btn_next, 5);
        sViewsWithIds.put(com.dalrira.driver.R.id.tvTimer, 6);
        sViewsWithIds.put(com.dalrira.driver.R.id.tvResend, 7);
    }
}
