/*
 * Binds a view whose root FrameLayout holds a RecyclerView and an error text view. The public
 * constructor has mapBindings gather root and both views into a three-slot array and the private
 * constructor casts them into the base class fields. There are no includes and no variables, so
 * rebinding only sets and clears one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class RecyclerErrorFrameBinding extends RecyclerErrorFrameBindingBase {
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0 is the root, so the two id'd views take slots 1 and 2 and mapBindings is asked
        // for three slots.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.recycler, 1);
        VIEWS_WITH_IDS.put(ViewIds.tvError, 2);
    }

    public RecyclerErrorFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private RecyclerErrorFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
        );
        // The root is a FrameLayout in this layout, so a root of another type would fail this
        // cast.
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The constructor's invalidateAll replaces the -1L start value with 0x1.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.FrameLayout mRootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flag under the lock means no concurrent invalidateAll is
            // lost between the read and the reset.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is used because no local fields were passed to the base constructor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
