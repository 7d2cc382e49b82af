/*
 * Builds the change-password binding from an inflated view tree. The static tables tell
 * ViewDataBinding.mapBindings where each view lands in a 10-slot array, and the private
 * constructor casts those slots into the base fields. Binding state is one dirty-flag word guarded
 * by the instance lock. invalidateAll sets it and schedules a rebind, hasPendingBindings reads it
 * together with the toolbar's state, and executeBindings clears it and runs the toolbar's pending
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ChangePasswordBindingImpl extends ChangePasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 10 slots are the root LinearLayout in slot 0, the layout_toolbar_with_elevation
        // include stored as a binding in slot 1, and the eight id'd views in slots 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                0, new String[] {"layout_toolbar_with_elevation"},
                new int[] {1}, new int[] {app.LayoutIds.layout_toolbar_with_elevation});
        // Maps each view id to its slot. For example, etConfirmPassword goes to slot 8, and the
        // constructor passes bindings[8] as confirmPasswordEdit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.tvPasswordNotice, 2);
        sViewsWithIds.put(app.ViewIds.tilOldPassword, 3);
        sViewsWithIds.put(app.ViewIds.etOldPassword, 4);
        sViewsWithIds.put(app.ViewIds.tilNewPassword, 5);
        sViewsWithIds.put(app.ViewIds.etNewPassword, 6);
        sViewsWithIds.put(app.ViewIds.tilConfirmPassword, 7);
        sViewsWithIds.put(app.ViewIds.etConfirmPassword, 8);
        sViewsWithIds.put(app.ViewIds.btnGo, 9);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x2L.
     */
    private long mDirtyFlags = -1L;

    public ChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of tracked fields, the same as the other screens here that include
        // a toolbar; screens without an include pass 0.
        super(bindingComponent, root, 1
                , (com.telteren.core.widget.CustomButton) bindings[9]
                , (com.telteren.core.widget.CustomEditText) bindings[8]
                , (com.telteren.core.widget.CustomEditText) bindings[6]
                , (com.telteren.core.widget.CustomEditText) bindings[4]
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag, then setRootTag stores this binding on the root so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the included toolbar, so its views are rebound on the same pass.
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
        // Checked outside the lock, so a toolbar change still counts as pending even when this
        // binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means any invalidation that comes after
            // this point sets them again, and hasPendingBindings will see it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
