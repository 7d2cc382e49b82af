/*
 * Turns an inflated change-password layout into a ChangePasswordBinding whose toolbar comes from
 * an included layout. The public constructor maps the view tree into eight slots, and the include
 * table places the toolbar's binding in slot 1. The private constructor then casts each slot into
 * its field. Pending state lives both here and in the toolbar binding, so checking, invalidating
 * and executing each pass on to it.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dalrira.driver.R;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public class ChangePasswordBindingImpl extends ChangePasswordBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are eight slots, matching the count given to mapBindings. The root in slot 0
        // includes the transparent toolbar layout, whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_app_transparent_toolbar"}, new int[] {1}, new int[] {R.layout.layout_app_transparent_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilNewPassword, 2);
        sViewsWithIds.put(R.id.etNewPassword, 3);
        sViewsWithIds.put(R.id.tilConfirmPassword, 4);
        sViewsWithIds.put(R.id.etConfirmPassword, 5);
        sViewsWithIds.put(R.id.tvPasswordNotice, 6);
        sViewsWithIds.put(R.id.btnGo, 7);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are cleared under the lock before the toolbar's bindings run. An invalidateAll
        // that arrives during that pass therefore leaves the flags set again for the next pass.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; }
        androidx.databinding.ViewDataBinding.executeBindingsOn(transparentToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0L) return true; }
        if (transparentToolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        // The toolbar is invalidated before requestRebind, so the scheduled pass finds it dirty
        // too.
        synchronized (this) { mDirtyFlags = 2L; }
        transparentToolbar.invalidateAll();
        requestRebind();
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: btnGo comes from slot 7, etNewPassword from slot 3 and
        // the toolbar binding from slot 1.
        super(bindingComponent, root, 1,
                (CustomButton) bindings[7], (CustomEditText) bindings[5], (CustomEditText) bindings[3],
                (ToolbarBindingBase) bindings[1], (TextInputLayout) bindings[4],
                (TextInputLayout) bindings[2], (CustomTextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
