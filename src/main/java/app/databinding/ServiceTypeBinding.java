/*
 * Binds a row whose root FrameLayout holds a service type text view and a switch widget. The
 * public constructor has mapBindings collect root and both views into a three-slot array, and the
 * private constructor casts them into the base class fields. With no includes and no variables,
 * rebinding only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ServiceTypeBinding extends SwitchBinding {
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The text view takes slot 1 and the switch slot 2, after the root in slot 0.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.tvServiceType, 1);
        VIEWS_WITH_IDS.put(ViewIds.swServiceType, 2);
    }

    public ServiceTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ServiceTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch from slot 2 comes before the text view from slot 1, matching the base
        // parameter order.
        super(bindingComponent, root, 0
                , (com.suke.widget.SwitchButton) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[1]
        );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1L, then the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.FrameLayout mRootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // No views are bound from values, so a pass only resets the flag.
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
            // Bit 0 is used because the base constructor was given no local fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
