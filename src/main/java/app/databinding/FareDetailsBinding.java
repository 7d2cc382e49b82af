/*
 * Binds a fare details layout that has no includes. A static table gives nineteen view ids the
 * slots 1 to 19, and ViewDataBinding.mapBindings fills a twenty-slot array from the root. The
 * constructor casts those slots into FareDetailsBaseBinding and keeps slot 0 as the root
 * LinearLayout. The only mutable state is dirtyFlags: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import app.ViewIds;

public class FareDetailsBinding extends FareDetailsBaseBinding  {

    /**
     * Left null because the layout has no included layouts, so only viewIds decides where each
     * view lands.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Each entry maps a view id to its index in the bindings array. Slot 0 is not listed,
        // because it holds the root view.
        viewIds.put(ViewIds.ivClose, 1);
        viewIds.put(ViewIds.tvTripFare, 2);
        viewIds.put(ViewIds.tvDriverAllowance, 3);
        viewIds.put(ViewIds.tvPerNightCharges, 4);
        viewIds.put(ViewIds.tvDistanceLabel, 5);
        viewIds.put(ViewIds.tvDistance, 6);
        viewIds.put(ViewIds.tvTimeLabel, 7);
        viewIds.put(ViewIds.tvTime, 8);
        viewIds.put(ViewIds.tvTollsAmountLable, 9);
        viewIds.put(ViewIds.tvTollsAmount, 10);
        viewIds.put(ViewIds.linExtraCharges, 11);
        viewIds.put(ViewIds.tvExtraChargesLabel, 12);
        viewIds.put(ViewIds.tvExtraCharges, 13);
        viewIds.put(ViewIds.tvTax, 14);
        viewIds.put(ViewIds.tvPromoCode, 15);
        viewIds.put(ViewIds.tvDiscountType, 16);
        viewIds.put(ViewIds.tvDiscountAmount, 17);
        viewIds.put(ViewIds.tvPaymentMode, 18);
        viewIds.put(ViewIds.tvTotal, 19);
    }

    private final LinearLayout root;
    /**
     * Starts nonzero, so a new binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1;

    public FareDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The length 20 is one past the highest slot in viewIds (19), and it must stay that way if
        // a slot is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIds));
    }

    private FareDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order. For example,
        // bindings[17] is the view with id tvDiscountAmount, and the last argument, bindings[2],
        // is the one with id tvTripFare. Each cast throws ClassCastException if the layout has
        // another view type under that id.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[11]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag records this
        // binding on the root view so it can be looked up from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Comes last, so every field is assigned before the pass it schedules can run.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so an invalidation from another thread is
        // either taken by this pass or kept for the next one. No view is updated from them in this
        // class.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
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
            // Any nonzero value marks the binding pending, and requestRebind schedules
            // executeBindings, which resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
