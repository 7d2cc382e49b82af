/*
 * Binds a three-slot layout whose RelativeLayout root holds a list and an error text, with no
 * includes and no local fields. Construction maps the slots, hands the list and the error view to
 * the superclass, and marks the binding dirty. Since there is no bound content, a pass does
 * nothing but clear the flag.
 */
package app.databinding;

import android.view.View;

public class RecyclerErrorBindingImpl3 extends RecyclerErrorViewBinding  {

    /**
     * Null because this layout has no included layouts to map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ViewIds.recycler, 1);
        sViewsWithIds.put(app.ViewIds.tvError, 2);
    }

    private final android.widget.RelativeLayout rlRoot;

    private long mDirtyFlags = -1L;
    public RecyclerErrorBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerErrorBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the dirty word needs no bits reserved for observed values.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.telteren.core.widget.CustomTextView) bindings[2]
            );
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, bit 0 itself is the invalidate-all marker.
                mDirtyFlags = 1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass. hasPendingBindings then reports false until
            // the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
