/*
 * Builds the add-vehicle binding from an inflated view tree and keeps it in step with its included
 * toolbar. The public constructor uses the static id table and include table to collect every view
 * into an array, and the private constructor casts each slot to its field. One long of dirty
 * flags, guarded by the instance lock, records pending work. invalidateAll sets it and marks the
 * toolbar, hasPendingBindings reads it together with the toolbar's state, and executeBindings
 * clears it and rebinds the toolbar. The layout binds no values of its own.
 */
package com.dalrira.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AddVehicleBindingImpl extends AddVehicleBindingBase  {

    /**
     * Describes the one included layout: the view in slot 0 hosts it, and its binding is placed in
     * slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mboundView0;
    /**
     * Uses 18 slots: slot 0 for the root layout, slot 1 for the included toolbar, and slots 2 to
     * 17 for the sixteen ids in sViewsWithIds.
     */
    public AddVehicleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching base constructor parameter. For example, the
     * id etBrand maps to 6, so bindings[6] becomes etBrand, and its wrapper tilBrand comes from
     * slot 5. The local field count is 1 here, while the screens without an included toolbar pass
     * 0.
     */
    private AddVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.CustomTextView) bindings[17]
            , (com.telteren.core.widget.CustomEditText) bindings[6]
            , (com.telteren.core.widget.CustomEditText) bindings[16]
            , (com.telteren.core.widget.CustomEditText) bindings[12]
            , (com.telteren.core.widget.CustomEditText) bindings[10]
            , (com.telteren.core.widget.CustomEditText) bindings[8]
            , (com.telteren.core.widget.CustomEditText) bindings[14]
            , (com.telteren.core.widget.CustomEditText) bindings[4]
            , (com.dalrira.driver.databinding.TitleToolbarBinding) bindings[1]
            , (ImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // The root layout has no public field, so it is kept privately. Its tag is cleared, and
        // this binding is stored on the root view so it can be found from that view.
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings take, so another
        // thread never reads this long half-written.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the toolbar dirty before scheduling, so when executeBindings reaches
        // executeBindingsOn(toolbar) the toolbar also has work pending.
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
        // Reached only when this binding's own flags are 0. A pending toolbar still counts as
        // pending work for the whole screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. An invalidateAll from another thread is
        // either consumed by this pass or leaves a nonzero flag for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound from variables, so rebinding the included toolbar is the
        // whole of the work.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // Sized 18 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"layout_app_toolbar_with_elevation"},
            new int[]{1},
            new int[]{com.dalrira.driver.R.layout.layout_app_toolbar_with_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalrira.driver.R.id.ivVehicleImage, 2);
        sViewsWithIds.put(com.dalrira.driver.R.id.tilServiceType, 3);
        sViewsWithIds.put(com.dalrira.driver.R.id.etServiceType, 4);
        sViewsWithIds.put(com.dalrira.driver.R.id.tilBrand, 5);
        sViewsWithIds.put(com.dalrira.driver.R.id.etBrand, 6);
        sViewsWithIds.put(com.dalrira.driver.R.id.tilModel, 7);
        sViewsWithIds.put(com.dalrira.driver.R.id.etModel, 8);
        sViewsWithIds.put(com.dalrira.driver.R.id.tilManufacturer, 9);
        sViewsWithIds.put(com.dalrira.driver.R.id.etManufacturer, 10);
        sViewsWithIds.put(com.dalrira.driver.R.id.tilExtraFieldYear, 11);
        sViewsWithIds.put(com.dalrira.driver.R.id.etExtraFieldYear, 12);
        sViewsWithIds.put(com.dalrira.driver.R.id.tilNumberPlate, 13);
        sViewsWithIds.put(com.dalrira.driver.R.id.etNumberPlate, 14);
        sViewsWithIds.put(com.dalrira.driver.R.id.tilColor, 15);
        sViewsWithIds.put(com.dalrira.driver.R.id.etColor, 16);
        sViewsWithIds.put(com.dalrira.driver.R.id.btnAddVehicle, 17);
    }
}
