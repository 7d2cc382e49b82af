/*
 * Turns an inflated rental receipt dialog into a DialogRentalReceiptBinding: mapBindings collects
 * ten views into an array, slot 0 being the root layout. The private constructor feeds slots 1 to
 * 9 to the base class in order, so bindings[1] becomes tvPackageFare and bindings[9] becomes
 * btnClose. The flag methods share mDirtyFlags under the instance lock, and with no expressions a
 * rebind only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of layout dialog_rental_receipt: maps its tagged views and ids to the fields of DialogRentalReceiptBinding.
 */
public class DialogRentalReceiptBinding2 extends DialogRentalReceiptBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three of the nine views have ids and go to fixed slots: tvTollsAmount to 4, tvDiscount
        // to 7 and tvTotalFare to 8; the other six come by tag.
        sViewsWithIds.put(ViewIds.tvTollsAmount, 4);
        sViewsWithIds.put(ViewIds.tvDiscount, 7);
        sViewsWithIds.put(ViewIds.tvTotalFare, 8);
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public DialogRentalReceiptBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 10 covers slots 0 to 9; it must stay one above the highest index read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogRentalReceiptBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.telteren.core.widget.CustomTextView) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
                , (com.telteren.core.widget.CustomTextView) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[7]
                , (com.telteren.core.widget.CustomTextView) bindings[8]
                , (com.telteren.core.widget.CustomButton) bindings[9]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[9]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and asks for a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
