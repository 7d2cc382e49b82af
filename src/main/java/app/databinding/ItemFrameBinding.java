/*
 * Binds a layout with a FrameLayout root and one text view. The id table maps the text view to
 * slot 1, and mapBindings fills a two-entry array with the root at slot 0. Those slots become the
 * superclass's container and text fields. A dirty-flag field guarded by the binding's lock links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class ItemFrameBinding extends ItemFrameBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // One id, one slot; slot 0 stays reserved for the root.
        sViewsWithIds.put(ViewIds.tvItem, 1);
    }

    // it is used to instantiate the binding
    public ItemFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 is the root plus one mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (CustomTextView) bindings[1]
        );
        // The root is kept as the container field, so there is no separate root field. Its layout
        // tag is cleared after mapping.
        this.container.setTag(null);
        this.setRootTag(root);
        // Requests the first rebind only after both fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks the whole binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroes the flags under the lock so pending checks turn false; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
