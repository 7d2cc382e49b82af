/*
 * Builds the trip detail binding from a 23-slot array. Slot 0 is the FrameLayout root, slot 1 is
 * an inner FrameLayout that holds the included map layout, the map's binding lands in slot 2, and
 * slots 3 to 22 are the views in the table below. The map binding is kept in a private field,
 * registered as contained and kept in step: invalidateAll marks it, hasPendingBindings consults it
 * and executeBindings runs it. The binding declares no local fields, so its own invalidate marker
 * is 1L, and the only work in a pass is the included map's.
 */
package app.databinding;

import android.view.View;

public class TripDetailBindingImpl2 extends TripDetailBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // Slot 1 holds the include, and the map_layout binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[] {"map_layout"},
            new int[] {2},
            new int[] {app.LayoutIds.map_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ViewIds.cvPickup, 3);
        sViewsWithIds.put(app.ViewIds.tvPickupAddress, 4);
        sViewsWithIds.put(app.ViewIds.tvNavigate, 5);
        sViewsWithIds.put(app.ViewIds.llTripInfo, 6);
        sViewsWithIds.put(app.ViewIds.ivDownArrow, 7);
        sViewsWithIds.put(app.ViewIds.tvTimeAway, 8);
        sViewsWithIds.put(app.ViewIds.ivUserImage, 9);
        sViewsWithIds.put(app.ViewIds.tvDistance, 10);
        sViewsWithIds.put(app.ViewIds.tvName, 11);
        sViewsWithIds.put(app.ViewIds.ivCall, 12);
        sViewsWithIds.put(app.ViewIds.llBottom, 13);
        sViewsWithIds.put(app.ViewIds.viewLineMoreOptions, 14);
        sViewsWithIds.put(app.ViewIds.llMoreOptions, 15);
        sViewsWithIds.put(app.ViewIds.llNotes, 16);
        sViewsWithIds.put(app.ViewIds.tvNotes, 17);
        sViewsWithIds.put(app.ViewIds.tvChat, 18);
        sViewsWithIds.put(app.ViewIds.tvMessage, 19);
        sViewsWithIds.put(app.ViewIds.tvCancel, 20);
        sViewsWithIds.put(app.ViewIds.tvArriveTimeNote, 21);
        sViewsWithIds.put(app.ViewIds.btnStartTrip, 22);
    }

    private final android.widget.FrameLayout flPickupMap;

    private final android.widget.FrameLayout flMapContainer;

    /**
     * Held only here, not among the public superclass fields, so outside code cannot reach the map
     * binding through this type.
     */
    private final app.databinding.MapLayoutBinding mapLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 1L.
     */
    private long mDirtyFlags = -1L;
    public TripDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 slots: two containers, the map include and twenty ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TripDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields despite the include. Arguments follow the superclass order, so slot
        // 22, the btnStartTrip view, comes first and slot 14, viewLineMoreOptions, comes last.
        super(bindingComponent, root, 0
            , (com.telteren.core.widget.CustomTextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (com.telteren.core.widget.CustomTextView) bindings[21]
            , (com.telteren.core.widget.CustomTextView) bindings[20]
            , (com.telteren.core.widget.CustomTextView) bindings[18]
            , (com.telteren.core.widget.CustomTextView) bindings[10]
            , (com.telteren.core.widget.CustomTextView) bindings[19]
            , (com.telteren.core.widget.CustomTextView) bindings[11]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (com.telteren.core.widget.CustomTextView) bindings[17]
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            , (com.telteren.core.widget.CustomTextView) bindings[8]
            , (android.view.View) bindings[14]
            );
        this.flPickupMap = (android.widget.FrameLayout) bindings[0];
        this.flPickupMap.setTag(null);
        // The inner container is also held privately and has its tag cleared like the root.
        this.flMapContainer = (android.widget.FrameLayout) bindings[1];
        this.flMapContainer.setTag(null);
        this.mapLayout = (app.databinding.MapLayoutBinding) bindings[2];
        // Registers the map binding as contained, the same way the toolbar bindings register their
        // toolbar.
        setContainedBinding(this.mapLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1L is the invalidate marker when no local fields are declared.
                mDirtyFlags = 1L;
        }
        // The map is marked before requestRebind so that the scheduled pass, which calls
        // executeBindingsOn(mapLayout), finds work there.
        mapLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock because the map binding guards its own flags.
        if (mapLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so an invalidation that arrives afterwards
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The map layout's bindings are the only ones run in this pass.
        executeBindingsOn(mapLayout);
    }
}
