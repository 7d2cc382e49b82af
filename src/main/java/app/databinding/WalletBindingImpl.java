/*
 * Binds the wallet screen into MainScreenBindingBase. mapBindings fills a 14-slot array with the
 * root, an included toolbar binding and twelve id'd views. These views are balance and money
 * action texts, a low-balance block, a RecyclerView, a no-items block and a ProgressBar, and the
 * private constructor casts them for the base. Rebind state is one dirty-flag word under the
 * instance lock, and invalidateAll, hasPendingBindings and executeBindings each also act on the
 * toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class WalletBindingImpl extends MainScreenBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 slots are the root in slot 0, the layout_toolbar_with_elevation include in slot
        // 1, and the twelve ids in slots 2 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0, new String[] {"layout_toolbar_with_elevation"},
            new int[] {1}, new int[] {app.LayoutIds.layout_toolbar_with_elevation});
        // For example, pbProgress goes to slot 13 and is cast to ProgressBar, and ivNoTrips goes
        // to slot 11 and is cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.linLowBalance, 2);
        sViewsWithIds.put(app.ViewIds.tvLowBalanceMessage, 3);
        sViewsWithIds.put(app.ViewIds.tvWalletBalance, 4);
        sViewsWithIds.put(app.ViewIds.tvWithdrawMoney, 5);
        sViewsWithIds.put(app.ViewIds.tvTransferMoney, 6);
        sViewsWithIds.put(app.ViewIds.tvProcessingBalance, 7);
        sViewsWithIds.put(app.ViewIds.tvAddMoney, 8);
        sViewsWithIds.put(app.ViewIds.recycler, 9);
        sViewsWithIds.put(app.ViewIds.rlNoTrips, 10);
        sViewsWithIds.put(app.ViewIds.ivNoTrips, 11);
        sViewsWithIds.put(app.ViewIds.tvNoItemsFound, 12);
        sViewsWithIds.put(app.ViewIds.pbProgress, 13);
    }
    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. Slots 11 and 13 are
        // cast to ImageView and ProgressBar, so the views with those ids must be of those types,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.telteren.core.widget.CustomTextView) bindings[8]
            , (com.telteren.core.widget.CustomTextView) bindings[3]
            , (com.telteren.core.widget.CustomTextView) bindings[12]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            , (com.telteren.core.widget.CustomTextView) bindings[6]
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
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
                // Overwrites any earlier bits, including the initial -1L, with the single 0x2L
                // bit.
                mDirtyFlags = 0x2L;
        }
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
        // Checked after leaving the lock, so a dirty toolbar keeps this binding pending even when
        // its own flags are zero.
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
            mDirtyFlags = 0;
        }
        // The toolbar's pending work runs after this binding's flags are cleared, so it is carried
        // out within the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
