/*
 * Binds a layout with a LinearLayout root, an included toolbar layout and a RecyclerView. The
 * IncludedLayouts table makes mapBindings bind the include into slot 1, the id table puts the
 * recycler in slot 2, and the root fills slot 0. Unlike bindings with no include, invalidation,
 * pending checks and execution all pass on to the toolbar's own binding. The two bindings
 * therefore rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.ViewIds;

public class ListBinding extends ListBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // setIncludes on index 0 says the root holds one include, named
        // layout_toolbar_with_elevation. Its binding goes into slot 1, and the last array gives
        // that layout's id. The size 3 matches the slot count.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recycler, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // it is used to instantiate the binding
    public ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the root, the include at slot 1 and the recycler at slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, not 0 as in the simpler bindings, because the include
        // takes one local field. The whole-binding flag therefore moves up one bit.
        super(bindingComponent, root, 1
                , (ToolbarTitleBaseBinding) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs after the fields are set, since invalidateAll reaches into toolbarInclude.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks the whole binding, one position above the bit kept for the include's
            // local field.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar binding too, so a full refresh covers both layouts.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, even when this binding's own flags are zero.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
