/*
 * Binds a fuller fare breakdown layout to FareBreakdownBaseBinding. A static table gives
 * twenty-seven view ids the slots 1 to 27, and ViewDataBinding.mapBindings fills a
 * twenty-eight-slot array from the root. The constructor hands every slot except 0 to the
 * superclass and keeps slot 0 as the root LinearLayout. The only mutable state is dirtyFlags:
 * invalidateAll sets it and schedules a rebind, executeBindings takes and clears it, and
 * hasPendingBindings reports whether it is nonzero.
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

public class FareDetailsBinding2 extends FareBreakdownBaseBinding  {

    /**
     * Null because the layout includes no other layouts, so viewIds alone places the views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 27 match one for one the twenty-seven views FareBreakdownBaseBinding stores,
        // so each slot here is consumed by the constructor. A new entry needs both a matching
        // superclass field and a larger array length.
        viewIds.put(ViewIds.tvSurgeApplied, 1);
        viewIds.put(ViewIds.ivClose, 2);
        viewIds.put(ViewIds.tvMinimumFareLabel, 3);
        viewIds.put(ViewIds.tvMinimumFare, 4);
        viewIds.put(ViewIds.tvBaseFareLabel, 5);
        viewIds.put(ViewIds.tvTripFare, 6);
        viewIds.put(ViewIds.linDistance, 7);
        viewIds.put(ViewIds.tvDistanceLabel, 8);
        viewIds.put(ViewIds.tvDistance, 9);
        viewIds.put(ViewIds.linTime, 10);
        viewIds.put(ViewIds.tvTimeLabel, 11);
        viewIds.put(ViewIds.tvTime, 12);
        viewIds.put(ViewIds.linTolls, 13);
        viewIds.put(ViewIds.tvTollsAmountLable, 14);
        viewIds.put(ViewIds.tvTollsAmount, 15);
        viewIds.put(ViewIds.linCancellationCharges, 16);
        viewIds.put(ViewIds.tvCancellationChargesLabel, 17);
        viewIds.put(ViewIds.tvCancellationCharges, 18);
        viewIds.put(ViewIds.linExtraCharges, 19);
        viewIds.put(ViewIds.tvExtraChargesLabel, 20);
        viewIds.put(ViewIds.tvExtraCharges, 21);
        viewIds.put(ViewIds.tvTax, 22);
        viewIds.put(ViewIds.tvPromoCode, 23);
        viewIds.put(ViewIds.tvDiscountType, 24);
        viewIds.put(ViewIds.tvDiscountAmount, 25);
        viewIds.put(ViewIds.tvPaymentMode, 26);
        viewIds.put(ViewIds.tvTotal, 27);
    }

    private final LinearLayout root;
    /**
     * Starts nonzero, so a binding that has never run a pass counts as pending.
     */
    private long dirtyFlags = -1;

    public FareDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // The length 28 is one past the highest slot in viewIds (27).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewIds));
    }

    private FareDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, not slot order. For example, closeIcon
        // receives bindings[2], the view with id ivClose, surgeApplied receives bindings[1], the
        // one with id tvSurgeApplied, and tripFare, the last argument, receives bindings[6]. Each
        // cast throws ClassCastException if the layout has another view type under that id.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[13]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[25]
                , (CustomTextView) bindings[24]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[20]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[26]
                , (CustomTextView) bindings[23]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[22]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[27]
                , (CustomTextView) bindings[6]);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag records this
        // binding on the root view so it can be looked up from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Comes after every field is set, because it schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a concurrent invalidateAll either
        // lands before the read or leaves a nonzero value for the next pass.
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
            // Any nonzero value marks the binding pending, and executeBindings resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
