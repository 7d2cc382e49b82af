/*
 * Builds ToolbarRecyclerErrorBinding from a layout whose root LinearLayout includes the toolbar
 * layout and holds a RecyclerView and an error text view. mapBindings fills four slots: the root
 * at 0, the toolbar binding at 1, recycler at 2 and tvError at 3. The constructor casts these into
 * the base and then invalidates everything. From then on this binding and the toolbar are marked,
 * checked and executed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class ToolbarRecyclerErrorBindingImpl
        extends ToolbarRecyclerErrorBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // The size, 4, equals the slot count. The entry says the root, slot 0, includes
        // layout_toolbar_with_elevation and that its binding belongs in slot 1.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(
                        4);
        includedLayouts.setIncludes(
                0,
                new String[] {"layout_toolbar_with_elevation"},
                new int[] {1},
                new int[] {
                        LayoutIds.
                                layout_toolbar_with_elevation});
        // Ids start at slot 2 because the root and the include already take slots 0 and 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(
                ViewIds.recycler, 2);
        viewsWithIds.put(
                ViewIds.tvError, 3);
    }

    private final LinearLayout rootLayout;

    // Non-zero while a rebind is pending.
    private long dirtyFlags = -1L;

    public ToolbarRecyclerErrorBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts,
                viewsWithIds));
    }

    private ToolbarRecyclerErrorBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 reserves one local field slot. The slots are passed in base order: toolbar binding
        // (1), RecyclerView (2), error text (3).
        super(
                bindingComponent,
                root,
                1,
                (ToolbarTitleBaseBinding)
                        bindings[1],
                (RecyclerView)bindings[2],
                (CustomTextView)bindings[3]);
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar tracks its own dirty state, so a pending toolbar rebind also counts as
        // pending here.
        if (
                this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero marks a pending pass; the toolbar is then invalidated so both bindings
            // refresh on the next pass.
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
        // After clearing its own flag, the pass runs the toolbar's bindings; there are no
        // expressions of its own to evaluate.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
