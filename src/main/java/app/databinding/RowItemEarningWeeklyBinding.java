/*
 * Binds the row_item_earning_weekly layout straight onto ViewDataBinding. mapBindings fills four
 * slots: slot 0 is the root LinearLayout, and slots 1 to 3, found by id, become the public text
 * fields for the day, its ride count and its fare. Nothing is bound from variables, so a rebind
 * pass only resets mDirtyFlags, and the row's text comes from whoever sets these fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * One day row of the week's earnings: the day, its number of rides and its fare.
 */
public class RowItemEarningWeeklyBinding extends ViewDataBinding {
    public final com.telteren.core.widget.CustomTextView tvTripDateTime;
    public final com.telteren.core.widget.CustomTextView tvNoOfRides;
    public final com.telteren.core.widget.CustomTextView tvTripFare;


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvTripDateTime, 1);
        sViewsWithIds.put(ViewIds.tvNoOfRides, 2);
        // The slot numbers here fix the order of the casts in the private constructor: tvTripFare
        // is slot 3, after tvNoOfRides, unlike the today row where it is slot 2.
        sViewsWithIds.put(ViewIds.tvTripFare, 3);
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public RowItemEarningWeeklyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowItemEarningWeeklyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTripDateTime = (com.telteren.core.widget.CustomTextView) bindings[1];
        this.tvNoOfRides = (com.telteren.core.widget.CustomTextView) bindings[2];
        this.tvTripFare = (com.telteren.core.widget.CustomTextView) bindings[3];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is queued only once every field is set.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
