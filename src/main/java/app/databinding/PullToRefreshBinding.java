/*
 * Binds a screen whose root LinearLayout holds an included toolbar, a SwipeRefreshLayout, an error
 * text view and a RecyclerView. The public constructor has mapBindings collect them into a
 * five-slot array and the private constructor casts those slots into the base class fields. No
 * variables are bound, so invalidateAll only sets a flag, marks the toolbar dirty and schedules a
 * pass, while executeBindings clears the flag and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class PullToRefreshBinding extends PullToRefreshBindingBase {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The root in slot 0 contains the toolbar include bound into slot 1, and the id map fills
        // slots 2 to 4, giving five slots in all.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.pullToRefresh, 2);
        VIEWS_WITH_IDS.put(ViewIds.tvError, 3);
        VIEWS_WITH_IDS.put(ViewIds.recycler, 4);
    }

    public PullToRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private PullToRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base parameter order: slot 2, slot 4, slot 1, then slot 3.
        super(bindingComponent, root, 1
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the toolbar's pending bindings within this pass keeps it in step with its parent
        // instead of waiting for its own pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked after the own flag, so a dirty toolbar alone still reports
        // pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 sits one above the single local field slot passed to the base constructor,
            // where bindings with no fields use bit 0.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
