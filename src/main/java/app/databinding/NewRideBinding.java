/*
 * Binds a new-ride request screen: a map layout included into a FrameLayout, plus containers, text
 * views and a progress bar found by id. mapBindings fills 19 slots; the constructor passes the id
 * views to the base class by position and keeps the root, the FrameLayout and the included map
 * binding privately. Invalidation, pending checks and execution each cover this binding's single
 * flag and then the map binding.
 */
package app.databinding;

import android.view.View;

public class NewRideBinding extends app.databinding.NewRideBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the FrameLayout holding the include, 2 the included map binding, 3
        // to 18 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The map_layout include inside slot 1 is bound to slot 2 and cast to MapLayoutBinding in
        // the constructor.
        sIncludes.setIncludes(1, new String[]{"map_layout"}, new int[]{2}, new int[]{app.LayoutIds.map_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ViewIds.flMain, 3);
        sViewsWithIds.put(app.ViewIds.linCancelRide, 4);
        sViewsWithIds.put(app.ViewIds.llNewRequest, 5);
        sViewsWithIds.put(app.ViewIds.tvTripType, 6);
        sViewsWithIds.put(app.ViewIds.tvRemainMinutes, 7);
        sViewsWithIds.put(app.ViewIds.tvRemainDistance, 8);
        sViewsWithIds.put(app.ViewIds.tvPickupAddress, 9);
        sViewsWithIds.put(app.ViewIds.llDropOffLocation, 10);
        sViewsWithIds.put(app.ViewIds.tvDropOffLocation, 11);
        sViewsWithIds.put(app.ViewIds.llTripInfo, 12);
        sViewsWithIds.put(app.ViewIds.llPassenger, 13);
        sViewsWithIds.put(app.ViewIds.tvPassengerName, 14);
        sViewsWithIds.put(app.ViewIds.tvEstFare, 15);
        sViewsWithIds.put(app.ViewIds.llNotes, 16);
        sViewsWithIds.put(app.ViewIds.tvNotes, 17);
        sViewsWithIds.put(app.ViewIds.pbProgress, 18);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    /**
     * The included map binding; it is private and not passed to the base class, so in this code
     * only this class invalidates and executes it.
     */
    private final app.databinding.MapLayoutBinding mContainedBinding3;

    public NewRideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NewRideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 and the private map binding takes no flag bit, so invalidateAll
        // uses 0x1. Arguments follow the base's parameter order: flMain, slot 3, comes first and
        // tvTripType, slot 6, comes last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[18]
            , (com.telteren.core.widget.CustomTextView) bindings[11]
            , (com.telteren.core.widget.CustomTextView) bindings[15]
            , (com.telteren.core.widget.CustomTextView) bindings[17]
            , (com.telteren.core.widget.CustomTextView) bindings[14]
            , (com.telteren.core.widget.CustomTextView) bindings[9]
            , (com.telteren.core.widget.CustomTextView) bindings[8]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            , (com.telteren.core.widget.CustomTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Must be assigned before the invalidateAll call below, which calls into it;
        // setContainedBinding then links it to this binding as a child.
        this.mContainedBinding3 = (app.databinding.MapLayoutBinding) bindings[2];
        setContainedBinding(this.mContainedBinding3);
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
        // The map binding can be dirty while this binding's flags are zero, so it is checked after
        // them.
        if (mContainedBinding3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the map binding dirty too so the next pass refreshes it.
        mContainedBinding3.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock; an invalidation after this sets the flag again and
            // schedules a new pass.
            mDirtyFlags = 0;
        }
        // Runs the map binding's pending work inside this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mContainedBinding3);
    }
}
