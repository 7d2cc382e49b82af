/*
 * Binds the main drawer layout and exposes the drawer, the content frame and the included
 * side-menu binding as public fields. mapBindings fills three slots: slot 0 is the drawer itself,
 * which is the root, slot 1 the content frame and slot 2 the side-menu binding. The constructor
 * stores them, clears the tags on the two real views, registers the menu as a child binding and
 * queues a first bind. mDirtyFlags is guarded by the instance lock, and invalidateAll,
 * hasPendingBindings and executeBindings each pass on to the menu binding, because it keeps flags
 * of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

/**
 * Main screen: the drawer with the content frame and the side menu.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout mainContent;
    public final app.databinding.LayoutSlideMenuBinding navigationMenu;


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The drawer is the root (slot 0); the side menu is included in it as its sliding panel.
        sIncludes = new IncludedLayouts(3);
        // The size 3 must equal the slot count passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"layout_slide_menu"}, new int[]{2}, new int[]{LayoutIds.layout_slide_menu});
        // Empty: the drawer and frame are found by their binding tags, not by ids.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so bit 0x1 is taken and 0x2 is the full-rebind flag.
        super(bindingComponent, root, 1);
        this.drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        // The drawer doubles as the root, so it has no separate mRootLayout field.
        this.drawerLayout.setTag(null);
        this.mainContent = (android.widget.FrameLayout) bindings[1];
        this.mainContent.setTag(null);
        this.navigationMenu = (app.databinding.LayoutSlideMenuBinding) bindings[2];
        // Registers the side-menu binding as a child of this binding.
        setContainedBinding(this.navigationMenu);
        setRootTag(root);
        // Queued last, since it calls into navigationMenu.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The menu keeps separate flags and would otherwise miss a full rebind.
        navigationMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending menu bindings make the whole screen report pending work.
        if (navigationMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No expressions of its own; the bind only flushes the side menu.
        ViewDataBinding.executeBindingsOn(navigationMenu);
    }
}
