/*
 * Binds a three-slot reward card layout: a CardView root in slot 0 and two text views in slots 1
 * and 2, which are passed to TwoTextBinding. It has no includes and no local fields. Invalidation
 * sets the single bit 1L and a pass only clears it again.
 */
package app.databinding;

import android.view.View;

public class RewardCardBindingImpl extends TwoTextBinding  {

    /**
     * Null because the card includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ViewIds.tvWonText, 1);
        sViewsWithIds.put(app.ViewIds.tvReward, 2);
    }

    private final androidx.cardview.widget.CardView cardView;

    private long mDirtyFlags = -1L;
    public RewardCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RewardCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the tvReward view, goes first and slot 1, the tvWonText view, second. This
        // matches the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.telteren.core.widget.CustomTextView) bindings[2]
            , (com.telteren.core.widget.CustomTextView) bindings[1]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        // Stores the binding on the root view after the card's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, since the constructor declared zero local fields.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A pass resets the flags and has nothing else to bind.
            mDirtyFlags = 0;
        }
    }
}
