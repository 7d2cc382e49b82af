/*
 * Binds a layout with a LinearLayout root and seven child views. The static table assigns ids to
 * slots 1 to 7 in layout order, and mapBindings fills an eight-entry array with the root at slot
 * 0. The private constructor casts those slots into the superclass parameters in that class's own
 * order and keeps the root privately. A dirty-flag field guarded by the binding's lock links
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.circleprogress.CircleProgressView;

public class RideRequestBinding extends RideRequestBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the view for this id, and the constructor casts it to AppCompatImageView
        // for cancelIcon. Slots 2 to 7 run down to the accept button.
        sViewsWithIds.put(ViewIds.linCancelRide, 1);
        sViewsWithIds.put(ViewIds.tvTitle, 2);
        sViewsWithIds.put(ViewIds.tvTimeCounter, 3);
        sViewsWithIds.put(ViewIds.circleProgressBar, 4);
        sViewsWithIds.put(ViewIds.tvTripDateTime, 5);
        sViewsWithIds.put(ViewIds.tvPickupAddress, 6);
        sViewsWithIds.put(ViewIds.btnAcceptRequest, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // it is used to instantiate the binding
    public RideRequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RideRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass's order: the button is slot 7, the progress view slot 4
        // and the cancel icon slot 1. The text views are slots 6, 3, 2 and 5 for pickup address,
        // counter, title and date-time. A wrong text-view index still passes the cast.
        super(bindingComponent, root, 0
                , (CustomButton) bindings[7]
                , (CircleProgressView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[5]
        );
        // The root has no superclass field, so it is taken from slot 0 and kept here.
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared after mapping, and then the root is tagged with this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Called last, once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks the whole binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags under the lock; no view values change in this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
