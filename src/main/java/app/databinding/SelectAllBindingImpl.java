/*
 * Binds a list screen with a footer into RecyclerHeaderBindingBase. mapBindings fills a 6-slot
 * array with the root and five id'd views: a RecyclerView, an error text, a footer layout, and
 * select-all and submit texts. The private constructor casts these for the base. No layout is
 * included, so the rebind state is just one dirty-flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class SelectAllBindingImpl extends RecyclerHeaderBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 plus slots 1 to 5 gives the size 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.recycler, 1);
        sViewsWithIds.put(app.ViewIds.tvError, 2);
        sViewsWithIds.put(app.ViewIds.linFooter, 3);
        sViewsWithIds.put(app.ViewIds.btnSelectAll, 4);
        sViewsWithIds.put(app.ViewIds.btnSubmit, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SelectAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SelectAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 tracked fields because there is no included binding. The select-all and submit
        // views in slots 4 and 5 are cast to CustomTextView, so they must be of that type in the
        // layout.
        super(bindingComponent, root, 0
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.telteren.core.widget.CustomTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used, and it overwrites the initial -1L.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        // Clears the flags and writes to no view, so the only effect is that hasPendingBindings
        // returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
