/*
 * Binds a layout whose root LinearLayout holds an included toolbar and a submit button, and passes
 * both to the base class. invalidateAll marks this binding and the toolbar as dirty and schedules
 * a rebind. executeBindings clears the flags and then runs the toolbar's bindings.
 * hasPendingBindings reports true while either of the two is still dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

import com.telteren.core.widget.CustomButton;

public class ActivitySubmitBinding extends ButtonWithToolbarBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The layout has three slots: 0 is the root, 1 is the included toolbar and 2 is the
        // button; the include is declared inside slot 0.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.btnSubmit, 2);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces this with a single bit.
     */
    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Activity submit binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     */
    public ActivitySubmitBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ActivitySubmitBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (CustomButton) bindings[2]
                , (ToolbarTitleBaseBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is one bit above the single local field passed to super: 1 shifted left
            // by 1.
            dirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

}
