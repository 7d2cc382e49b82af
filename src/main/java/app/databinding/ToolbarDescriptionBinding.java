/*
 * Binds a LinearLayout root holding an included toolbar and a description text view, both passed
 * to ToolbarDescriptionBaseBinding. Each rebind cycle covers the toolbar as well. invalidateAll
 * dirties both and schedules a rebind, and executeBindings clears this binding's flags before
 * running the toolbar's bindings. hasPendingBindings checks this binding first and the toolbar
 * second.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class ToolbarDescriptionBinding extends ToolbarDescriptionBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Three slots: the include declared in root slot 0 fills slot 1, and the description id
        // fills slot 2.
        includes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.tvDescription, 2);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Toolbar description binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     */
    public ToolbarDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ToolbarDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (ToolbarTitleBaseBinding) bindings[1]
                , (CustomTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // This call comes after super has stored toolbar, which invalidateAll then uses.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock, so only the read of this binding's own flag is
        // synchronized.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is one bit above the single local field passed to super.
            dirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

}
