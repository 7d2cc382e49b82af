/*
 * Binds the earnings screen, with the toolbar included as a child binding. The static tables give
 * mapBindings four slots: 0 is the root, 1 the included toolbar, 2 the tabs and 3 the pager.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the toolbar after handling
 * this binding's own dirty word, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.LayoutIds;
import app.ViewIds;

public class EarningsBindingImpl extends EarningsBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under view slot 0 and takes slot 1. Its layout id tells mapBindings to
        // build a separate binding object for it, which is why bindings[1] is cast to
        // ToolbarTitleBaseBinding.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_with_elevation"}, new int[] {1}, new int[] {LayoutIds.layout_toolbar_with_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tabsEarnings, 2);
        sViewsWithIds.put(ViewIds.vpEarnings, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag bit sits one above the single local field passed to super, which leaves
                // 0x1 for that field.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first; the toolbar is asked only when they are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public EarningsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EarningsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarTitleBaseBinding) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            executeBindingsOn(toolbar);
    }
}
