/*
 * Wires the daily summary layout to its binding. There are no included layouts, so mapBindings
 * fills a 9-slot array from the root and the id table alone, and the private constructor casts the
 * slots into the base fields. A single dirty-flag word, guarded by the instance lock, is set by
 * invalidateAll and cleared by executeBindings. hasPendingBindings only reports whether that word
 * is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class DailySummaryBindingImpl extends DailySummaryBinding  {

    /**
     * Null because the layout includes no other layout, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0 and the id'd views take slots 1 to 8, which gives the size 9 used
        // below. For example, tvOnlineTime lands in slot 5 and becomes onlineTimeText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.tvDate, 1);
        sViewsWithIds.put(app.ViewIds.tvTotal, 2);
        sViewsWithIds.put(app.ViewIds.tvTotalTrips, 3);
        sViewsWithIds.put(app.ViewIds.linLeft, 4);
        sViewsWithIds.put(app.ViewIds.tvOnlineTime, 5);
        sViewsWithIds.put(app.ViewIds.linMiddle, 6);
        sViewsWithIds.put(app.ViewIds.tvTotalCashCollected, 7);
        sViewsWithIds.put(app.ViewIds.recycler, 8);
    }
    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DailySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DailySummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 tracked fields because there is no included binding to observe.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.telteren.core.widget.CustomTextView) bindings[1]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (com.telteren.core.widget.CustomTextView) bindings[2]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            , (com.telteren.core.widget.CustomTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used here, so 0x1L is the whole invalidated state.
                mDirtyFlags = 0x1L;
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
        // Only resets the flags and writes to no view, so hasPendingBindings returns false until
        // invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
