/*
 * Binds a trip list item: a LinearLayout root in slot 0 plus an image and six text views, found by
 * id in slots 1 to 7, passed in the order RideInfoBindingBase expects. With no includes or local
 * fields, its binding methods only manage one dirty bit. invalidateAll sets that bit together with
 * a rebind request, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class TripItemBinding2 extends RideInfoBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.ivType, 1);
        viewsWithIds.put(ViewIds.tvTitle, 2);
        viewsWithIds.put(ViewIds.tvDate, 3);
        viewsWithIds.put(ViewIds.tvTripId, 4);
        viewsWithIds.put(ViewIds.tvDescription, 5);
        viewsWithIds.put(ViewIds.tvStatus, 6);
        // The highest slot is 7, so mapBindings is sized 8.
        viewsWithIds.put(ViewIds.tvAmount, 7);
    }

    private final LinearLayout rootLayout;

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Trip item binding 2.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     */
    public TripItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private TripItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the only view that is not text; the rest are text views passed out of slot
        // order, so slot 7, the amount id, comes second.
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[1]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            // With no local fields, the invalidate-all bit is bit 0, which has the value 1.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
