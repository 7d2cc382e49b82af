package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The type Tabs base binding.
 */
public abstract class TabsBaseBinding extends ViewDataBinding {
    /**
     * The Toolbar.
     */
    public final ToolbarTitleBaseBinding toolbar;
    /**
     * The Tab layout.
     */
    public final TabLayout tabLayout;
    /**
     * The View pager.
     */
    public final ViewPager viewPager;

    /**
     * Instantiates a new Tabs base binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     * @param localFieldCount  the local field count
     * @param toolbar          the toolbar
     * @param tabLayout        the tab layout
     * @param viewPager        the view pager
     */
    protected TabsBaseBinding(Object bindingComponent, View view, int localFieldCount,
                              ToolbarTitleBaseBinding toolbar
            , TabLayout tabLayout
            , ViewPager viewPager) {
        // The toolbar include is registered as a child binding. The tab layout and view pager are
        // plain views with no binding state.
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        // Registering the toolbar here means subclasses must also forward execution and
        // invalidation to it, as TabsBinding does.
        setContainedBinding(this.toolbar);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
