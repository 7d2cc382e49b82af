/*
 * Binds the notifications screen to the fields of RecyclerBaseBinding. The root LinearLayout
 * directly includes a toolbar layout, whose binding sits at slot 1, followed by a RecyclerView and
 * a text view found by ID. The constructor casts the four mapped slots into the base fields.
 * invalidateAll, hasPendingBindings and executeBindings each also act on the toolbar binding, so
 * the two bindings are rebound in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class NotificationsBindingImpl extends RecyclerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Include index 0 means the toolbar layout is placed directly under the root, with its
        // binding stored in slot 1. The list and the error text take slots 2 and 3, which gives an
        // array size of 4.
        sIncludes.setIncludes(0, new String[] { "layout_toolbar_with_elevation" }, new int[] { 1 }, new int[] { LayoutIds.layout_toolbar_with_elevation });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rvNotifications, 2);
        sViewsWithIds.put(ViewIds.tvError, 3);
    }

    public NotificationsBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationsBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // One observed local field. Slot 1 becomes toolbar, slot 2 the RecyclerView and slot 3 the
        // text view.
        super(_bindingComponent, _root, 1
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the single local field's 0x1, and it marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar binding before the rebind request, so the same pass rebinds it.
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
            // Clears the flags under the lock before running the pass, so an invalidation that
            // arrives meanwhile schedules a further rebind.
            mDirtyFlags = 0;
        }
        // The pass runs the toolbar binding's pending bindings through the runtime.
        executeBindingsOn(toolbar);
    }
}
