/*
 * Binds a cab-selection screen. The two static tables tell mapBindings which of 16 slots hold
 * views with ids and which holds the included toolbar, and the constructor hands those slots to
 * the base class by position. The three overrides keep one dirty-flag word in step with the
 * toolbar's binding. invalidateAll marks this binding and the toolbar dirty and schedules a
 * rebind, executeBindings later clears the flags and runs the toolbar's pending work, and
 * hasPendingBindings reports true while either side is dirty.
 */
package app.databinding;

import android.view.View;

public class CabSelectionBinding extends app.databinding.CabSelectionBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root LinearLayout, 1 the toolbar include and 2 to 15 the views
        // with ids below; the count must equal the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The include sits inside the root (slot 0) and its binding lands in slot 1, which the
        // constructor casts to ToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{app.LayoutIds.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ViewIds.dsvCabTypes, 2);
        sViewsWithIds.put(app.ViewIds.llShuttleDetail, 3);
        sViewsWithIds.put(app.ViewIds.tvTime, 4);
        sViewsWithIds.put(app.ViewIds.tvDuration, 5);
        sViewsWithIds.put(app.ViewIds.tvRoute, 6);
        sViewsWithIds.put(app.ViewIds.tvTitle, 7);
        sViewsWithIds.put(app.ViewIds.tvDistance, 8);
        sViewsWithIds.put(app.ViewIds.tvStopsCount, 9);
        sViewsWithIds.put(app.ViewIds.tvSeats, 10);
        sViewsWithIds.put(app.ViewIds.ivNavigation, 11);
        sViewsWithIds.put(app.ViewIds.tvBrandModel, 12);
        sViewsWithIds.put(app.ViewIds.tvManufacturer, 13);
        sViewsWithIds.put(app.ViewIds.tvNumberPlate, 14);
        sViewsWithIds.put(app.ViewIds.btnStartTrip, 15);
    }
    /**
     * Starts with every bit set, so hasPendingBindings returns true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public CabSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the slot array from the layout's view tree using the two tables; the
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CabSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, and invalidateAll uses 0x2, the bit just above it. Arguments go in
        // the base constructor's order, not slot order: tvTime is slot 4 but the fourteenth view
        // argument, so reordering either list swaps views without a compile error when the types
        // match.
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.CustomButton) bindings[15]
            , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[2]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.telteren.core.widget.CustomTextView) bindings[12]
            , (com.telteren.core.widget.CustomTextView) bindings[8]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (com.telteren.core.widget.CustomTextView) bindings[13]
            , (com.telteren.core.widget.CustomTextView) bindings[14]
            , (com.telteren.core.widget.CustomTextView) bindings[6]
            , (com.telteren.core.widget.CustomTextView) bindings[10]
            , (com.telteren.core.widget.CustomTextView) bindings[9]
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag that the view lookup relied on; setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar can hold pending work while this binding's own flags are zero, so it is
        // asked as well.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit above the one local field declared to the superclass.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes the next rebind refresh the toolbar's views, not just
        // this layout.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so an invalidation arriving after this
            // sets bits again and is handled in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }
}
