/*
 * Binds an online stats layout to OnlineStatsBaseBinding. Seven view ids get the slots 1 to 7,
 * ViewDataBinding.mapBindings fills an eight-slot array from the root, and the constructor passes
 * the seven views in field order while keeping slot 0 as the root LinearLayout. dirtyFlags is the
 * only mutable state, set by invalidateAll, cleared by executeBindings and tested by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import app.ViewIds;

public class OnlineStatsBinding2 extends OnlineStatsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The slot numbers are array indexes used only inside this class; slot 0 is reserved for
        // the root.
        viewIds.put(ViewIds.tvTitle, 1);
        viewIds.put(ViewIds.tvPrice, 2);
        viewIds.put(ViewIds.tvTotalMinimumRides, 3);
        viewIds.put(ViewIds.linTimeBased, 4);
        viewIds.put(ViewIds.tvTimeOnline, 5);
        viewIds.put(ViewIds.linRating, 6);
        viewIds.put(ViewIds.tvRating, 7);
    }

    private final LinearLayout root;
    private long dirtyFlags = -1;

    public OnlineStatsBinding2(DataBindingComponent bindingComponent, View root) {
        // The length 8 is one past the highest slot (7).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private OnlineStatsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, not slot order. For example, ratingLayout
        // receives bindings[6], the view with id linRating, and titleText receives bindings[1],
        // the one with id tvTitle.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Comes after all fields are set, so the scheduled pass never sees an unassigned field.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset inside one synchronized block, so a concurrent
        // invalidation is never wiped out between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
            // Any nonzero value marks the binding pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
