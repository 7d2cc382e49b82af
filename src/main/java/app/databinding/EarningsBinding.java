/*
 * Binds an earnings screen made of a root and two nested LinearLayouts, eight views with ids and
 * two included layouts. The constructor maps 13 slots, hands them to the base class and clears the
 * containers' tags. The overrides keep one flag word for this binding and fan invalidation,
 * pending checks and execution out to both included bindings.
 */
package app.databinding;

import android.view.View;

public class EarningsBinding extends app.databinding.EarningsBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 to 2 are the root and the two nested LinearLayouts, 3 and 4 the two includes, 5
        // to 12 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include inside slot 1 binds to slot 4 and becomes layoutEarningsBottom, typed
        // OnlineStatsBinding; the one inside slot 2 binds to slot 3 and becomes
        // layoutEarningsReceivedPayment.
        sIncludes.setIncludes(1, new String[]{"layout_earnings_bottom"}, new int[]{4}, new int[]{app.LayoutIds.layout_earnings_bottom});
        sIncludes.setIncludes(2, new String[]{"layout_earnings_received_payment"}, new int[]{3}, new int[]{app.LayoutIds.layout_earnings_received_payment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ViewIds.tvDate, 5);
        sViewsWithIds.put(app.ViewIds.tvTotal, 6);
        sViewsWithIds.put(app.ViewIds.tvTotalTrips, 7);
        sViewsWithIds.put(app.ViewIds.linLeft, 8);
        sViewsWithIds.put(app.ViewIds.tvOnlineTime, 9);
        sViewsWithIds.put(app.ViewIds.linMiddle, 10);
        sViewsWithIds.put(app.ViewIds.tvTotalCashCollected, 11);
        sViewsWithIds.put(app.ViewIds.tvTotalFare, 12);
    }
    /**
     * All bits set until the first executeBindings, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * The three containers have no ids, so they are held only here, where their tags are cleared.
     */
    private final android.widget.LinearLayout mboundView2;

    public EarningsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EarningsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2, and invalidateAll's 0x4 is the next bit above those two slots.
        // Views go by position: the first argument is slot 4, the bottom include, then slot 3, the
        // received-payment include.
        super(bindingComponent, root, 2
            , (app.databinding.OnlineStatsBinding) bindings[4]
            , (app.databinding.EarningsReceivedBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (com.telteren.core.widget.CustomTextView) bindings[9]
            , (com.telteren.core.widget.CustomTextView) bindings[6]
            , (com.telteren.core.widget.CustomTextView) bindings[11]
            , (com.telteren.core.widget.CustomTextView) bindings[12]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            );
        // Each container's tag was used to find it during mapping; clearing it leaves the views
        // untagged once binding is set up.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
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
        // Either child can hold pending work while this binding's own flags are zero, so both are
        // checked, received-payment first.
        if (layoutEarningsReceivedPayment.hasPendingBindings()) {
            return true;
        }
        if (layoutEarningsBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before requestRebind so the next pass refreshes the whole
        // screen.
        layoutEarningsReceivedPayment.invalidateAll();
        layoutEarningsBottom.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and reset under the lock; a later invalidation sets bits again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        // Children run in the same order as in the pending check.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutEarningsReceivedPayment);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutEarningsBottom);
    }
}
