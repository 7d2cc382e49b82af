/*
 * Builds the phone login binding from an inflated view tree that includes no other layout. The
 * public constructor uses only the id table to collect eleven slots, and the private constructor
 * casts them to fields. A lock-guarded long of dirty flags is the only state. invalidateAll sets
 * it, hasPendingBindings reports it, and executeBindings zeroes it without touching any view.
 */
package com.dalrira.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginPhoneBindingImpl extends LoginPhoneBindingBase  {

    /**
     * No layouts are included, so the include table is null and only the id table guides the
     * lookup.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public LoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 11 slots: slot 0 is the root, and slots 1 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, since nothing is observed. The ids ivback and llphone,
        // spelled in lower case, fill the ivBack and llPhone fields from slots 2 and 1.
        super(bindingComponent, root, 0
            , (com.telteren.core.widget.CustomTextView) bindings[10]
            , (com.hbb20.CountryCodePicker) bindings[4]
            , (com.telteren.core.widget.CustomEditText) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            , (com.telteren.core.widget.CustomTextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no contained binding, invalidating means only setting the flag and
                // requesting a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while the flag is nonzero. The flag starts nonzero, and the constructor's
        // invalidateAll sets it again, so a new binding is always pending until its first
        // executeBindings.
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
        // Only clears the flag under the lock, since no view here takes a bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrira.driver.R.id.llphone, 1);
        sViewsWithIds.put(com.dalrira.driver.R.id.ivback, 2);
        sViewsWithIds.put(com.dalrira.driver.R.id.tvMoving, 3);
        sViewsWithIds.put(com.dalrira.driver.R.id.codePicker, 4);
        sViewsWithIds.put(com.dalrira.driver.R.id.llCodePicker, 5);
        sViewsWithIds.put(com.dalrira.driver.R.id.ivFlag, 6);
        sViewsWithIds.put(com.dalrira.driver.R.id.tvCode, 7);
        sViewsWithIds.put(com.dalrira.driver.R.id.etPhoneNo, 8);
        sViewsWithIds.put(com.dalrira.driver.R.id.viewLine, 9);
        sViewsWithIds.put(com.dalrira.driver.R.id.btnGo, 10);
    }
}
