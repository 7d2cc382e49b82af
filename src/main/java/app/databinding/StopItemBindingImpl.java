/*
 * Builds the stop row binding from a nine-slot array: slot 0 is the FrameLayout root and slots 1
 * to 8 follow the id table below. The private constructor passes the slots in the superclass's
 * declared order, keeps the root privately and marks the binding dirty. With no includes, local
 * fields or bound values, each pass only resets the flag.
 */
package app.databinding;

import android.view.View;

public class StopItemBindingImpl extends StopItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ViewIds.llMain, 1);
        sViewsWithIds.put(app.ViewIds.viewStop, 2);
        sViewsWithIds.put(app.ViewIds.tvStopName, 3);
        sViewsWithIds.put(app.ViewIds.tvDistance, 4);
        sViewsWithIds.put(app.ViewIds.tvDropCount, 5);
        sViewsWithIds.put(app.ViewIds.tvPickupCount, 6);
        sViewsWithIds.put(app.ViewIds.tvArrivalTime, 7);
        sViewsWithIds.put(app.ViewIds.viewDisableLayout, 8);
    }

    private final android.widget.FrameLayout flRoot;

    private long mDirtyFlags = -1L;
    public StopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: llMain comes first from slot 1, but tvArrivalTime is second and comes from slot
        // 7. Arguments follow field order while slots follow the table.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (com.telteren.core.widget.CustomTextView) bindings[6]
            , (com.telteren.core.widget.CustomTextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once the root is stored in a field.
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1L marks the binding as pending, and with no local fields there is no lower bit
                // to keep clear.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the starting -1L.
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
            // Taking and zeroing the flags in one locked step means a later invalidateAll always
            // leaves a fresh pending mark.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
