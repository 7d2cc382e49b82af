/*
 * Binds a screen whose root LinearLayout includes layout_toolbar_with_elevation and holds an error
 * text and a RecyclerView. The static tables make mapBindings put the included binding in slot 1,
 * and tvError and recycler, found by id, in slots 2 and 3. The private constructor passes them to
 * RecyclerToolbarTextBinding. The screen's own rebind cycle sets no view; it exists to drive the
 * included toolbar, which invalidateAll marks, hasPendingBindings consults and executeBindings
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding for a screen with an included toolbar, an error text, and a recycler.
 */
public class UpcomingTripBindingImpl extends RecyclerToolbarTextBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Size 4 means root (0), toolbar include (1), error text (2), recycler (3). It must equal
        // the count passed to mapBindings.
        INCLUDES = new IncludedLayouts(4);
        // Layout slot 0, the root, includes layout_toolbar_with_elevation; mapBindings binds it as
        // a nested binding and puts that binding in slot 1.
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.tvError, 2);
        VIEWS_WITH_IDS.put(ViewIds.recycler, 3);
    }

    public UpcomingTripBindingImpl(DataBindingComponent bindingComponent, View root) {
        // This count 4 must stay equal to the IncludedLayouts size and exceed the highest slot
        // used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private UpcomingTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (recycler, toolbar, error text), not slot order.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag keeps it from being treated as a binding marker.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The first invalidation also invalidates the toolbar so both bind on the first pass.
        invalidateAll();
    }

    /**
     * Field initializers run after the superclass constructor and before the rest of this
     * constructor, so this -1 is in place before invalidateAll there sets 0x2.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap happens under the lock so that flags set during binding survive to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included toolbar has to be executed explicitly, because it tracks its own dirty
        // state.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen also counts as pending while the included toolbar has work, even when its own
        // flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the rebind-all bit, since bit 0x1 is taken by the single local field.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is marked before the rebind is requested, so the executeBindings pass that
        // follows finds it dirty and runs it.
        toolbar.invalidateAll();
        requestRebind();
    }
}
