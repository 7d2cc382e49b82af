/*
 * Builds a six-slot binding for a payment-done screen on top of ToolbarTextBinding. mapBindings
 * fills slot 0 with the root layout and slot 1 with the toolbar included directly in it. Slots 2
 * to 5 hold the fare, collect-cash, more-details and done views. The private constructor casts and
 * passes these up, then runs the same dirty-flag cycle as the other toolbar screens, where the
 * toolbar is the only bound content.
 */
package app.databinding;

import android.view.View;

public class PaymentDoneBindingImpl extends ToolbarTextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 0 means the include sits directly in the root layout, not in a nested container as
        // on the card form.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_with_elevation"},
            new int[] {1},
            new int[] {app.LayoutIds.layout_toolbar_with_elevation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ViewIds.tvFare, 2);
        sViewsWithIds.put(app.ViewIds.tvCollectCash, 3);
        sViewsWithIds.put(app.ViewIds.tvMoreDetails, 4);
        sViewsWithIds.put(app.ViewIds.btnPaymentDone, 5);
    }

    private final android.widget.LinearLayout llRoot;

    private long mDirtyFlags = -1L;
    public PaymentDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the toolbar and the four ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass. Slot 5, the btnPaymentDone view, comes first, then the
        // toolbar from slot 1, then slots 3, 2 and 4.
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
            , (com.telteren.core.widget.CustomTextView) bindings[3]
            , (com.telteren.core.widget.CustomTextView) bindings[2]
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that the root is held in a field.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L leaves bit 0 free for the single local field declared above and marks the
                // rest of the binding as needing a pass.
                mDirtyFlags = 2L;
        }
        // The toolbar is invalidated before the rebind is requested, so the next pass refreshes
        // both bindings.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so an invalidateAll that runs at the same time is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Forwards the pass to the toolbar, the only part with bindings to run.
        executeBindingsOn(toolbar);
    }
}
