/*
 * Binds the ratings layout to its binding. mapBindings uses the include and id tables to fill a
 * 10-slot array, and the private constructor casts each slot into the matching base field. Rebind
 * state is one dirty-flag word under the instance lock. invalidateAll also invalidates the
 * toolbar, hasPendingBindings consults the toolbar, and executeBindings runs the toolbar's pending
 * work after clearing the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class RatingsBindingImpl extends RatingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 10 slots are the root at 0, the layout_toolbar_with_elevation include at 1, and the
        // eight id'd views at 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, new String[] {"layout_toolbar_with_elevation"},
            new int[] {1}, new int[] {app.LayoutIds.layout_toolbar_with_elevation});
        // For example, ratings maps to slot 3, which the constructor casts to AppCompatRatingBar
        // for ratingBar, and circleView maps to slot 6, which becomes circleProgress.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.tvRatings, 2);
        sViewsWithIds.put(app.ViewIds.ratings, 3);
        sViewsWithIds.put(app.ViewIds.tvRatedTrips, 4);
        sViewsWithIds.put(app.ViewIds.flCircle, 5);
        sViewsWithIds.put(app.ViewIds.circleView, 6);
        sViewsWithIds.put(app.ViewIds.tvTotalTrips, 7);
        sViewsWithIds.put(app.ViewIds.recycler, 8);
        sViewsWithIds.put(app.ViewIds.tvError, 9);
    }
    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order, so these slot numbers
        // must be kept in step with the id table whenever either one changes.
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.circleprogress.CircleProgressView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.telteren.core.widget.CustomTextView) bindings[9]
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            , (com.telteren.core.widget.CustomTextView) bindings[2]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L flags with 0x2L and invalidates the toolbar, so the first frame
        // after construction runs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A pending toolbar counts as pending here too, even when this binding's own flags are
        // zero.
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
            // The flags are cleared before the toolbar runs, so a change made during the toolbar's
            // bind leaves this binding marked dirty.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
