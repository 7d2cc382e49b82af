/*
 * Binds a ride-request card: a CardView root in slot 0 and nine views found by id in slots 1 to 9,
 * which the constructor casts and passes to TripDetailBindingBase. It has no includes and no local
 * fields, so it keeps one dirty bit. invalidateAll sets that bit and asks for a rebind,
 * executeBindings clears it under the lock, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class RideRequestBinding2 extends TripDetailBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.linMain, 1);
        viewsWithIds.put(ViewIds.tvPickUpLocation, 2);
        viewsWithIds.put(ViewIds.tvDropOffLocation, 3);
        viewsWithIds.put(ViewIds.tvDateTime, 4);
        viewsWithIds.put(ViewIds.tvAmount, 5);
        viewsWithIds.put(ViewIds.tvName, 6);
        viewsWithIds.put(ViewIds.tvTripId, 7);
        viewsWithIds.put(ViewIds.tvCancelled, 8);
        // The accept-request id maps to slot 9, which the constructor casts to CustomTextView, so
        // the view with that id must be one or the cast throws.
        viewsWithIds.put(ViewIds.btnAcceptRequest, 9);
    }

    private final CardView rootCard;

    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Ride request binding 2.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     */
    public RideRequestBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    private RideRequestBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slots are passed out of sequence:
        // 9 first, then 1, 5 and 8.
        super(bindingComponent, view, 0
                , (CustomTextView) bindings[9]
                , (LinearLayout) bindings[1]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[7]
        );
        this.rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under the same lock as invalidateAll means a concurrent invalidate
        // cannot slip in between the two steps and be lost.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
