/*
 * Binds an online-statistics layout to ContentBindingBase. The layout has an included toolbar at
 * slot 1, plus left and right panels, counters, a plain View and a recycler. mapBindings fills
 * nine slots from the include table and the id table, and the private constructor casts them into
 * the order the base class expects. invalidateAll, hasPendingBindings and executeBindings all act
 * on the toolbar as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class OnlineStatsBindingImpl extends ContentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, 1 is the toolbar include, and 2 to 8 come from the
        // id table. IncludedLayouts is sized to that same count, and mapBindings is asked for it
        // too.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_with_elevation"}, new int[] {1}, new int[] {LayoutIds.layout_toolbar_with_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvOnlineTime, 2);
        sViewsWithIds.put(ViewIds.linLeft, 3);
        sViewsWithIds.put(ViewIds.tvTotalTrips, 4);
        sViewsWithIds.put(ViewIds.viewHolder, 5);
        sViewsWithIds.put(ViewIds.linRight, 6);
        sViewsWithIds.put(ViewIds.tvTotalCancelledTrips, 7);
        sViewsWithIds.put(ViewIds.recycler, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L sits one bit above the single local field that super is given.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public OnlineStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OnlineStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts do not follow slot order: the panels are slots 3 and 6, the recycler 8, the
        // texts 2, 7 and 4, and the View 5. The sequence must match the base constructor's
        // parameter order exactly.
        super(bindingComponent, root, 1
            , (ToolbarTitleBaseBinding) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[4]
            , (View) bindings[5]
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
