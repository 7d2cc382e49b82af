/*
 * Binds a layout made of a single ContentLoadingProgressBar, which is also slot 0, with no
 * includes, no id-mapped views and no local fields. Its binding methods only manage the dirty
 * flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public class ProgressBinding extends FragmentBaseBinding {

    /**
     * Both tables are null because nothing besides the root needs a slot, so mapBindings is given
     * a size of 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ContentLoadingProgressBar progressBar;

    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Progress binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     */
    public ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.progressBar = (ContentLoadingProgressBar) bindings[0];
        progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
            // With zero local fields, the invalidate-all bit is bit 0, which has the value 1.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
