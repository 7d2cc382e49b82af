/*
 * Turns an inflated reward-points screen into its binding: mapBindings walks the view tree once
 * into a ten-slot array. The private constructor hands slots 1 to 9 to RewardPointsBinding in
 * order and keeps slot 0 as the root layout. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock. There are no expressions to evaluate, so a rebind
 * only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of layout activity_reward_points: maps its tagged views and ids to the fields of RewardPointsBinding.
 */
public class ActivityRewardPointsBinding extends RewardPointsBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; views without an entry here are found by
     * their binding tag instead. For example, the view with id toolbar lands in bindings[1], and
     * tvTotalPoints lands in bindings[4].
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 1);
        sViewsWithIds.put(ViewIds.tvTotalPoints, 4);
        sViewsWithIds.put(ViewIds.tvRemainingPoints, 5);
    }

    /**
     * Starts with every bit set; the constructor then narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public ActivityRewardPointsBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 must stay one above the highest slot read below (bindings[9]); a smaller size
        // would make the reads of the higher slots fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityRewardPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[7]
                , (com.telteren.core.widget.CustomButton) bindings[8]
                , (com.telteren.core.widget.CustomButton) bindings[9]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
