/*
 * Binds a subscription screen: a toolbar layout included in the root, a renew button, and
 * containers and text views for the subscription's name, price, duration, rides and expiry. The
 * constructor maps 13 slots and passes them to TripSummaryBaseBinding by position. The overrides
 * keep one flag word and forward invalidation, pending checks and execution to the toolbar binding
 * held in the superclass's toolbarLayout field.
 */
package app.databinding;

import android.view.View;

public class SubscriptionBinding extends app.databinding.TripSummaryBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the toolbar include, 2 to 12 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include uses layout_toolbar_with_elevation and is cast to ToolbarTitleBaseBinding in
        // the constructor.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{app.LayoutIds.layout_toolbar_with_elevation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ViewIds.linMain, 2);
        sViewsWithIds.put(app.ViewIds.tvSubscriptionName, 3);
        sViewsWithIds.put(app.ViewIds.tvSubscriptionPrice, 4);
        sViewsWithIds.put(app.ViewIds.tvSubscriptionDuration, 5);
        sViewsWithIds.put(app.ViewIds.tvSubscriptionNoOfRides, 6);
        sViewsWithIds.put(app.ViewIds.relExpiresOn, 7);
        sViewsWithIds.put(app.ViewIds.tvSubscriptionDurationRemaining, 8);
        sViewsWithIds.put(app.ViewIds.tvSubscriptionNoOfRidesRemaining, 9);
        sViewsWithIds.put(app.ViewIds.tvExtraRidesMessage, 10);
        sViewsWithIds.put(app.ViewIds.tvNotSubscribe, 11);
        sViewsWithIds.put(app.ViewIds.btnSubscriptionRenew, 12);
    }
    /**
     * All bits set at construction, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public SubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 leaves 0x2 as the invalidate-all bit. The renew button (slot 12) is
        // the first argument and the toolbar (slot 1) the second, followed by the remaining views
        // in the superclass's order.
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.CustomButton) bindings[12]
            , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.telteren.core.widget.CustomTextView) bindings[10]
            , (com.telteren.core.widget.CustomTextView) bindings[11]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (com.telteren.core.widget.CustomTextView) bindings[8]
            , (com.telteren.core.widget.CustomTextView) bindings[3]
            , (com.telteren.core.widget.CustomTextView) bindings[6]
            , (com.telteren.core.widget.CustomTextView) bindings[9]
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar can be dirty while this binding's flags are zero, so it is asked separately.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidated alongside so the toolbar is refreshed in the same rebind.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps any invalidation that arrives during the
            // pass for the next one.
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings as part of this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }
}
