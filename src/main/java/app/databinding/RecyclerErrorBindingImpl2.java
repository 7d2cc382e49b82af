/*
 * Maps a FrameLayout root, a RecyclerView and an error CustomTextView onto RecyclerErrorBinding2.
 * mapBindings fills a three-slot array with the root at 0 and the two ids at slots 1 and 2. The
 * constructor casts those slots into the base. Nothing is bound to data, so a binding pass only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class RecyclerErrorBindingImpl2 extends RecyclerErrorBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(
                ViewIds.recycler, 1);
        viewsWithIds.put(
                ViewIds.tvError, 2);
    }

    private final FrameLayout mboundView0;

    // Non-zero while a rebind is pending.
    private long dirtyFlags = -1L;

    public RecyclerErrorBindingImpl2(
            DataBindingComponent bindingComponent,
            View root) {
        // Three slots are needed: the root at 0, recycler at 1 and tvError at 2. The count is the
        // highest slot, 2, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts,
                viewsWithIds));
    }

    private RecyclerErrorBindingImpl2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView)bindings[1],
                (CustomTextView)bindings[2]);
        // The constructor refers to the root only here, to clear its mapping tag before setRootTag
        // registers this binding on it.
        this
                .mboundView0 = (FrameLayout)bindings[0];
        this
                .mboundView0.setTag(null);
        setRootTag(root);
        // Setting the flag and requesting a rebind at construction keeps hasPendingBindings true
        // until the first executeBindings zeroes it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
