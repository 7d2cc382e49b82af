/*
 * Binds a list screen with a SwipeRefreshLayout root, an error text view and a RecyclerView, over
 * three slots and with no includes. The constructor passes the slots to RefreshListBaseBinding,
 * clears the root's tag and marks everything dirty. The overrides keep a single flag, and
 * executeBindings has no children to run.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telteren.core.widget.CustomTextView;

public class RecyclerErrorBinding extends app.databinding.RefreshListBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the error text and slot 2 the list; slot 0 is the root.
        sViewsWithIds.put(app.ViewIds.tvError, 1);
        sViewsWithIds.put(app.ViewIds.recycler, 2);
    }
    private long mDirtyFlags = -1L;

    public RecyclerErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the list before the error text, so slots 2 and 1 are passed in that
        // order.
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (CustomTextView) bindings[1]
            );
        // swipeRefresh is the root field set by the superclass from slot 0.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
