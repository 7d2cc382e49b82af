/*
 * Binds an inflated layout's root LinearLayout and seven id-tagged child views to the fields of
 * the SummaryBaseBinding2 base. The static id table tells ViewDataBinding.mapBindings which slot
 * of its result array each view goes in. The private constructor casts each slot and passes it to
 * the base. No expressions are bound, so the dirty flag only records whether a first binding pass
 * has run, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class IncentiveBindingImpl
        extends SummaryBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slot 0 is kept for the root view, so ids start at slot 1; the count of 8 passed to
        // mapBindings is the highest slot, 7, plus one.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(
                ViewIds.tvTitle, 1);
        viewsWithIds.put(
                ViewIds.llIncentive, 2);
        viewsWithIds.put(
                ViewIds.tvTotalMinimumRides,
                3);
        viewsWithIds.put(
                ViewIds.linTimeBased, 4);
        viewsWithIds.put(
                ViewIds.tvTimeOnline, 5);
        viewsWithIds.put(
                ViewIds.linRating, 6);
        viewsWithIds.put(
                ViewIds.tvRating, 7);
    }

    private final LinearLayout mboundView0;

    // Non-zero while a rebind is pending.
    private long dirtyFlags = -1L;

    public IncentiveBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts,
                viewsWithIds));
    }

    private IncentiveBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 6 (linRating) goes
        // first and slot 3 (tvTotalMinimumRides) goes last. A cast that does not match the view's
        // type in the layout throws ClassCastException here.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout)bindings[6],
                (LinearLayout)bindings[4],
                (LinearLayout)bindings[2],
                (CustomTextView)bindings[7],
                (CustomTextView)bindings[5],
                (CustomTextView)bindings[1],
                (CustomTextView)bindings[3]);
        this
                .mboundView0 = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then records this
        // binding against the root view.
        this
                .mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
