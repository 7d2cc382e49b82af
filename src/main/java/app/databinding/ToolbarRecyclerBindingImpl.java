/*
 * Builds ToolbarRecyclerBinding from a layout whose root LinearLayout includes the toolbar layout
 * and holds a RecyclerView with the id rvIssue. mapBindings fills three slots: the root at 0, the
 * toolbar's binding at 1 and the RecyclerView at 2. Dirty state spans both bindings: invalidateAll
 * and hasPendingBindings cover the toolbar too, and executeBindings clears its own flag before
 * running the toolbar's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;

public class ToolbarRecyclerBindingImpl
        extends ToolbarRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0, the root, contains one include whose binding goes in slot 1. The size, 3, equals
        // the slot count passed to mapBindings.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(
                        3);
        includedLayouts.setIncludes(
                0,
                new String[] {"layout_toolbar_with_elevation"},
                new int[] {1},
                new int[] {app.LayoutIds.
                        layout_toolbar_with_elevation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(
                ViewIds.rvIssue, 2);
    }

    private final LinearLayout rootLayout;

    // Non-zero while a rebind is pending.
    private long dirtyFlags = -1L;

    public ToolbarRecyclerBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts,
                viewsWithIds));
    }

    private ToolbarRecyclerBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field slot is reserved. The toolbar arrives from slot 1 as a binding object,
        // not as a view.
        super(
                bindingComponent,
                root,
                1,
                (ToolbarTitleBaseBinding)
                        bindings[1],
                (RecyclerView)bindings[2]);
        this
                .rootLayout = (LinearLayout)bindings[0];
        this
                .rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked under the lock; the toolbar is asked only when this binding
            // itself is clean.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (
                this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks this binding dirty; invalidating the toolbar as well makes
            // the next pass refresh both.
            dirtyFlags = 2;
        }
        this
                .toolbar
                .invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass; nothing else is bound here.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
