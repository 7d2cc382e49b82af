/*
 * Finds the seven views of an upcoming ride row by id and keeps them as public final fields for
 * callers. Each id is mapped to a slot, mapBindings fills an eight-slot array from the row's view
 * tree, and slots 1 to 7 are cast into fields, with the LinearLayout root at slot 0. No
 * expressions are bound, so the dirty flag only records a requested rebind and the next
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * One upcoming ride row: its number, the fare, the description, the duration, the price and the number of rides, and the start button.
 */
public class RawItemUpcomingRidesBinding extends ViewDataBinding {
    public final com.telteren.core.widget.CustomTextView tvSelected;
    public final com.telteren.core.widget.CustomTextView tvFare;
    public final com.telteren.core.widget.CustomTextView tvDescription;
    public final com.telteren.core.widget.CustomTextView tvDuration;
    public final com.telteren.core.widget.CustomTextView tvPrice;
    public final com.telteren.core.widget.CustomTextView tvNoOfRides;
    /**
     * The start control is typed as CustomTextView rather than as a button class, so code using
     * this field sees only the text view's type.
     */
    public final com.telteren.core.widget.CustomTextView btnStartTrip;


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the row's order, from 1 for tvSelected to 7 for btnStartTrip. Each number
        // must match the index the private constructor reads for that field.
        sViewsWithIds.put(ViewIds.tvSelected, 1);
        sViewsWithIds.put(ViewIds.tvFare, 2);
        sViewsWithIds.put(ViewIds.tvDescription, 3);
        sViewsWithIds.put(ViewIds.tvDuration, 4);
        sViewsWithIds.put(ViewIds.tvPrice, 5);
        sViewsWithIds.put(ViewIds.tvNoOfRides, 6);
        sViewsWithIds.put(ViewIds.btnStartTrip, 7);
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public RawItemUpcomingRidesBinding(DataBindingComponent bindingComponent, View root) {
        // Eight is one more than the highest slot, 7, so every mapped view fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RawItemUpcomingRidesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvSelected = (com.telteren.core.widget.CustomTextView) bindings[1];
        this.tvFare = (com.telteren.core.widget.CustomTextView) bindings[2];
        this.tvDescription = (com.telteren.core.widget.CustomTextView) bindings[3];
        this.tvDuration = (com.telteren.core.widget.CustomTextView) bindings[4];
        this.tvPrice = (com.telteren.core.widget.CustomTextView) bindings[5];
        this.tvNoOfRides = (com.telteren.core.widget.CustomTextView) bindings[6];
        this.btnStartTrip = (com.telteren.core.widget.CustomTextView) bindings[7];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The constructor ends with a rebind pending; hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false only after executeBindings has reset the flag to 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the pass does, because no variable feeds these views.
            mDirtyFlags = 0;
        }
    }
}
