/*
 * Binds the withdraw layout to its binding. mapBindings uses the include and id tables to fill a
 * 10-slot array, and the private constructor casts each slot into the matching base field. Rebind
 * state is one dirty-flag word under the instance lock. invalidateAll sets it and invalidates the
 * toolbar, hasPendingBindings also checks the toolbar, and executeBindings clears the flags and
 * then runs the toolbar's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class WithdrawBindingImpl extends WithdrawBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 10 slots are the root at 0, the layout_toolbar_with_elevation include at 1, and the
        // eight id'd views at 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, new String[] {"layout_toolbar_with_elevation"},
            new int[] {1}, new int[] {app.LayoutIds.layout_toolbar_with_elevation});
        // The preset amount texts are placed with 10 at slot 5, 50 at 6, 100 at 7 and 200 at 8.
        // The constructor passes them in the order 10, 100, 200, 50, so bindings[7] becomes
        // amount100Text and bindings[6] becomes amount50Text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.tvCurrency, 2);
        sViewsWithIds.put(app.ViewIds.etAmount, 3);
        sViewsWithIds.put(app.ViewIds.tvWithdrawMoney, 4);
        sViewsWithIds.put(app.ViewIds.tvAmount10, 5);
        sViewsWithIds.put(app.ViewIds.tvAmount50, 6);
        sViewsWithIds.put(app.ViewIds.tvAmount100, 7);
        sViewsWithIds.put(app.ViewIds.tvAmount200, 8);
        sViewsWithIds.put(app.ViewIds.btnSubmit, 9);
    }
    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 tracked field, the same as the other screens here with an included toolbar.
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.CustomButton) bindings[9]
            , (com.telteren.core.widget.CustomEditText) bindings[3]
            , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            , (com.telteren.core.widget.CustomTextView) bindings[8]
            , (com.telteren.core.widget.CustomTextView) bindings[6]
            , (com.telteren.core.widget.CustomTextView) bindings[2]
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar as well, so both bindings are rebound on the scheduled
        // pass.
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
        // The toolbar's pending state is read outside the lock, after this binding's flags are
        // checked.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock before the toolbar runs means any invalidation
            // during that run sets the flags again.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
