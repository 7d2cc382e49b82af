/*
 * Binds a screen whose root LinearLayout holds an included toolbar, a queue number text view and a
 * leave-queue control. The public constructor has mapBindings gather these into a four-slot array
 * and the private constructor casts them into the base class fields. No variables are bound:
 * invalidateAll sets a flag, marks the toolbar dirty and schedules a pass, and executeBindings
 * clears the flag and forwards to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class QueueBinding extends QueueBindingBase {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0 is the root holding the toolbar include in slot 1, and the two id'd views take
        // slots 2 and 3.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.tvQueueNumber, 2);
        VIEWS_WITH_IDS.put(ViewIds.btnLeaveQueue, 3);
    }

    public QueueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private QueueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leave-queue control from slot 3 comes first to match the base parameter order, and
        // is cast to a text view.
        super(bindingComponent, root, 1
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called last so the toolbar field set by the base constructor already exists when
        // invalidateAll marks it dirty.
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
        // Runs the toolbar's pending bindings inside this pass, so both update together.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 follows the single local field slot, leaving bit 0 for it.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
