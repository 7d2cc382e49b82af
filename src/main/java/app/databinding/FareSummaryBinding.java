/*
 * Binds a fare layout: a LinearLayout root holding an image view, two LinearLayouts and sixteen
 * text views. The static table assigns nineteen ids to slots 1 to 19 in layout order, and
 * mapBindings returns a twenty-entry array with the root at slot 0. The private constructor casts
 * each slot into the superclass parameter that matches it. Because that order is alphabetical
 * rather than layout order, the indices jump. A dirty-flag field guarded by the binding's lock
 * then tracks whether a rebind is pending.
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

import com.telteren.core.widget.CustomTextView;

public class FareSummaryBinding extends FareSummaryBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The close icon takes slot 1 and the total takes slot 19. Each tolls and extra-charges
        // group occupies three neighbouring slots: 8 to 10 and 11 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivClose, 1);
        sViewsWithIds.put(ViewIds.tvMinimumFare, 2);
        sViewsWithIds.put(ViewIds.tvTripFare, 3);
        sViewsWithIds.put(ViewIds.tvDistanceLabel, 4);
        sViewsWithIds.put(ViewIds.tvDistance, 5);
        sViewsWithIds.put(ViewIds.tvTimeLabel, 6);
        sViewsWithIds.put(ViewIds.tvTime, 7);
        sViewsWithIds.put(ViewIds.linTolls, 8);
        sViewsWithIds.put(ViewIds.tvTollsAmountLable, 9);
        sViewsWithIds.put(ViewIds.tvTollsAmount, 10);
        sViewsWithIds.put(ViewIds.linExtraCharges, 11);
        sViewsWithIds.put(ViewIds.tvExtraChargesLabel, 12);
        sViewsWithIds.put(ViewIds.tvExtraCharges, 13);
        sViewsWithIds.put(ViewIds.tvTax, 14);
        sViewsWithIds.put(ViewIds.tvPromoCode, 15);
        sViewsWithIds.put(ViewIds.tvDiscountType, 16);
        sViewsWithIds.put(ViewIds.tvDiscountAmount, 17);
        sViewsWithIds.put(ViewIds.tvPaymentMode, 18);
        sViewsWithIds.put(ViewIds.tvTotal, 19);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // it is used to instantiate the binding
    public FareSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is the root plus nineteen ids; any id added to the table needs this size
        // raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FareSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the jump: the fourth to sixth arguments are slots 17, 16 and 5 (discount
        // amount, discount type, distance). The containers come from slots 11 and 8 and the close
        // icon from slot 1. A wrong index on a text-view slot still passes the cast and shows data
        // in the wrong view.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[8]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[3]
        );
        // The root is kept in this class because the superclass has no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared once mapping has used it, and the root is then tagged with
        // this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Placed after every field is assigned, so the requested rebind sees a complete binding.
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
            // Clears the flags atomically under the lock; the views are left as they are.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
