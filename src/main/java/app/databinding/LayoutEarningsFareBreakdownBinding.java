/*
 * Binds the fare breakdown layout without a separate abstract base: the fields live in this class
 * and are filled straight from the mapBindings array. All seven views are found by id through
 * sViewsWithIds, so there are no child tags to clear, only the root's. No variables are bound, so
 * a rebind merely resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

/**
 * Binding of layout layout_earnings_fare_breakdown, the fare breakdown of the weekly earnings
 * screen: the week's total and the surge, fee, tax, tolls and discount amounts it is made of. The
 * surge row stays hidden unless the screen shows it.
 */
public class LayoutEarningsFareBreakdownBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout surgeLayout;
    public final com.telteren.core.widget.CustomTextView totalText;
    public final com.telteren.core.widget.CustomTextView surgeText;
    /**
     * Filled from the view with id tvHypeFee, so the field name and the layout id differ, and a
     * search for one will not find the other.
     */
    public final com.telteren.core.widget.CustomTextView feeText;
    public final com.telteren.core.widget.CustomTextView taxText;
    public final com.telteren.core.widget.CustomTextView tollsText;
    public final com.telteren.core.widget.CustomTextView discountText;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number is the slot in bindings. relSurge goes to slot 1 and so to surgeLayout,
        // tvTotal goes to slot 2 and totalText, and so on up to tvDiscount in slot 7 and
        // discountText.
        sViewsWithIds.put(ViewIds.relSurge, 1);
        sViewsWithIds.put(ViewIds.tvTotal, 2);
        sViewsWithIds.put(ViewIds.tvSurge, 3);
        sViewsWithIds.put(ViewIds.tvHypeFee, 4);
        sViewsWithIds.put(ViewIds.tvTax, 5);
        sViewsWithIds.put(ViewIds.tvTolls, 6);
        sViewsWithIds.put(ViewIds.tvDiscount, 7);
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public LayoutEarningsFareBreakdownBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root LinearLayout at 0 and the seven id-mapped views at 1 to 7. A view
        // whose id is missing from the layout leaves its slot, and so its field, null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutEarningsFareBreakdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.surgeLayout = (android.widget.RelativeLayout) bindings[1];
        this.totalText = (com.telteren.core.widget.CustomTextView) bindings[2];
        this.surgeText = (com.telteren.core.widget.CustomTextView) bindings[3];
        this.feeText = (com.telteren.core.widget.CustomTextView) bindings[4];
        this.taxText = (com.telteren.core.widget.CustomTextView) bindings[5];
        this.tollsText = (com.telteren.core.widget.CustomTextView) bindings[6];
        this.discountText = (com.telteren.core.widget.CustomTextView) bindings[7];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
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
