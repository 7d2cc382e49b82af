/*
 * Binds a rewards layout to RewardsBaseBinding. Seven view ids get the slots 1 to 7,
 * ViewDataBinding.mapBindings fills an eight-slot array from the root, and the constructor passes
 * those views in field order while keeping slot 0 as the root LinearLayout. The only mutable state
 * is dirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears it under the
 * lock, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

import app.ViewIds;

public class RewardsBinding extends RewardsBaseBinding  {

    /**
     * Null because the layout includes no other layouts, so viewIds alone places each view.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The view with id toolbar is mapped to slot 1 like any other view and is cast to Toolbar,
        // not to a nested binding.
        viewIds.put(ViewIds.toolbar, 1);
        viewIds.put(ViewIds.tvTitle, 2);
        viewIds.put(ViewIds.tvTotalRewards, 3);
        viewIds.put(ViewIds.llPoints, 4);
        viewIds.put(ViewIds.tvTotalPoints, 5);
        viewIds.put(ViewIds.rvRewards, 6);
        viewIds.put(ViewIds.tvError, 7);
    }

    private final LinearLayout root;
    private long dirtyFlags = -1;

    public RewardsBinding(DataBindingComponent bindingComponent, View root) {
        // The length 8 is one past the highest slot in viewIds (7).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private RewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, not slot order. For example, container
        // receives bindings[4], the view with id llPoints, and errorText receives bindings[7], the
        // one with id tvError.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[6]
                , (Toolbar) bindings[1]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[3]);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag records this
        // binding on the root so it can be looked up from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Comes last, so every field is set before the scheduled pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together under the lock, so a concurrent invalidateAll is
        // not lost.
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
            // Any nonzero value marks the binding pending until executeBindings resets it.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
