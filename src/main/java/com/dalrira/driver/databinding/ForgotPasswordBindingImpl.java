/*
 * Builds the forgot-password binding from an inflated view tree, with its transparent toolbar
 * included. The public constructor collects the views into a 12-slot array, and the private
 * constructor casts each slot to a field. A lock-guarded long of dirty flags is set by
 * invalidateAll, which also invalidates the toolbar. hasPendingBindings checks the flag, then the
 * toolbar. executeBindings zeroes the flag and rebinds only the toolbar, since no values are bound
 * here.
 */
package com.dalrira.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ForgotPasswordBindingImpl extends ForgotPasswordBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Uses 12 slots: 0 is the root layout, 1 the included toolbar, and 2 to 11 the ten ids in
     * sViewsWithIds.
     */
    public ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Follows the base parameter order, so bindings[9] (etNewPassword) comes before bindings[6]
     * (etPhone). bindings[0] becomes rootLayout, which exposes the root as a public field here.
     */
    private ForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.CustomButton) bindings[10]
            , (com.hbb20.CountryCodePicker) bindings[2]
            , (com.telteren.core.widget.CustomEditText) bindings[9]
            , (com.telteren.core.widget.CustomEditText) bindings[6]
            , (com.dalrira.driver.databinding.ToolbarBindingBase) bindings[1]
            , (ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (com.telteren.core.widget.CustomTextView) bindings[11]
            , (android.view.View) bindings[7]
            );
        // The root is reached through its public field. Its tag is cleared, and this binding is
        // stored on the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // zeroes it.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar first ensures that executeBindingsOn(toolbar) finds work to do
        // on the next pass.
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
        // Checked only after this binding's own flag is 0, so pending toolbar work keeps the whole
        // screen pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping to 0 under the lock lets a concurrent invalidateAll either land in this pass or
        // trigger another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // The transparent toolbar layout is included under slot 0 and bound into slot 1, which the
        // constructor casts to ToolbarBindingBase.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_app_transparent_toolbar"},
            new int[]{1},
            new int[]{com.dalrira.driver.R.layout.layout_app_transparent_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrira.driver.R.id.codePicker, 2);
        sViewsWithIds.put(com.dalrira.driver.R.id.llCodePicker, 3);
        sViewsWithIds.put(com.dalrira.driver.R.id.ivFlag, 4);
        sViewsWithIds.put(com.dalrira.driver.R.id.tvCode, 5);
        sViewsWithIds.put(com.dalrira.driver.R.id.etPhone, 6);
        sViewsWithIds.put(com.dalrira.driver.R.id.viewLine, 7);
        sViewsWithIds.put(com.dalrira.driver.R.id.tilNewPassword, 8);
        sViewsWithIds.put(com.dalrira.driver.R.id.etNewPassword, 9);
        sViewsWithIds.put(com.dalrira.driver.R.id.btnGo, 10);
        sViewsWithIds.put(com.dalrira.driver.R.id.tvForgotPassword, 11);
    }
}
