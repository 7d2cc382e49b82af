/*
 * Binds a tabbed screen: a LinearLayout root holding an included toolbar, a TabLayout and a
 * ViewPager, all handed to TabsBaseBinding. The toolbar include's state is folded into this
 * binding's state. invalidateAll invalidates the toolbar too, executeBindings runs the toolbar's
 * bindings after clearing the local flags, and hasPendingBindings is true if either side is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.LayoutIds;
import app.ViewIds;

public class TabsBinding extends TabsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include sits directly in the root (slot 0) and fills slot 1, and the tab and
        // pager ids take slots 2 and 3, for four slots in all.
        includes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.tabsEarnings, 2);
        viewsWithIds.put(ViewIds.vpEarnings, 3);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Tabs binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     */
    public TabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private TabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // This local field count of 1 is why invalidateAll uses 2: across these bindings, the
        // invalidate-all value is 1 shifted left by the local field count.
        super(bindingComponent, view, 1
                , (ToolbarTitleBaseBinding) bindings[1]
                , (TabLayout) bindings[2]
                , (ViewPager) bindings[3]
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
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

}
