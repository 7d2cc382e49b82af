/*
 * Binds a list row whose root LinearLayout holds nine id'd views for one trip: text fields, a
 * passenger layout and a done control. The public constructor has mapBindings collect the root and
 * those views into a ten-slot array, and the private constructor casts them into the base class
 * fields. There are no includes and no variables, so rebinding only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class PassengerTripItemBinding extends TripItemBindingBase {
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 1 to 9 come from this id map and slot 0 is the root, so mapBindings is asked for
        // ten slots; a new id view needs the next slot and a larger count.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.tvDateTime, 1);
        VIEWS_WITH_IDS.put(ViewIds.linPassenger, 2);
        VIEWS_WITH_IDS.put(ViewIds.tvName, 3);
        VIEWS_WITH_IDS.put(ViewIds.tvTripId, 4);
        VIEWS_WITH_IDS.put(ViewIds.tvPickUpLocation, 5);
        VIEWS_WITH_IDS.put(ViewIds.tvAmount, 6);
        VIEWS_WITH_IDS.put(ViewIds.tvTimeDropOffLocation, 7);
        VIEWS_WITH_IDS.put(ViewIds.tvDropOffLocation, 8);
        VIEWS_WITH_IDS.put(ViewIds.btnDone, 9);
    }

    public PassengerTripItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for the includes tells mapBindings that this layout has no included
        // layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private PassengerTripItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so bindings[9] is first although it is the
        // last slot, and the done control is cast to a text view rather than a button.
        super(bindingComponent, root, 0
                , (com.telteren.core.widget.CustomTextView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[8]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
                , (com.telteren.core.widget.CustomTextView) bindings[7]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root view, after mapBindings has read the tree.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1L but the constructor's invalidateAll leaves it at 0x1, since field initializers
     * run right after the super call.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound after this, so a pass only resets the flag and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is used because no local fields were passed to the base constructor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
