/*
 * Binds a form whose root LinearLayout holds an included toolbar, a currency label, an amount
 * input, preset amount labels, cash and card choice layouts with their check images, and a submit
 * control. The public constructor has mapBindings collect these into a fourteen-slot array and the
 * private constructor casts them into the base class fields. No variables are bound: invalidateAll
 * sets a flag, marks the toolbar dirty and schedules a pass, and executeBindings clears the flag
 * and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class WithdrawMoneyBinding extends InputFormBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0 is the root holding the toolbar include in slot 1, and the id map fills slots 2
        // to 13, so fourteen slots in all.
        INCLUDES = new IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        VIEWS_WITH_IDS = new SparseIntArray();
        // A new id'd view needs slot 14 here and the counts of 14 raised in both the include table
        // and the mapBindings call.
        VIEWS_WITH_IDS.put(ViewIds.tvCurrency, 2);
        VIEWS_WITH_IDS.put(ViewIds.etAmount, 3);
        VIEWS_WITH_IDS.put(ViewIds.tvWithdrawMoney, 4);
        VIEWS_WITH_IDS.put(ViewIds.tvAmount10, 5);
        VIEWS_WITH_IDS.put(ViewIds.tvAmount50, 6);
        VIEWS_WITH_IDS.put(ViewIds.tvAmount100, 7);
        VIEWS_WITH_IDS.put(ViewIds.tvAmount200, 8);
        VIEWS_WITH_IDS.put(ViewIds.llCash, 9);
        VIEWS_WITH_IDS.put(ViewIds.ivDoneCash, 10);
        VIEWS_WITH_IDS.put(ViewIds.llCard, 11);
        VIEWS_WITH_IDS.put(ViewIds.ivDoneCard, 12);
        VIEWS_WITH_IDS.put(ViewIds.btnSubmit, 13);
    }

    public WithdrawMoneyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private WithdrawMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base parameter order, not slot order: submit from slot 13, input from
        // 3, toolbar from 1, then the images, layouts and labels. For example the amount labels
        // arrive as slots 5, 7, 8, 6, so reordering them here would swap which label each field
        // holds.
        super(bindingComponent, root, 1
                , (com.telteren.core.widget.CustomTextView) bindings[13]
                , (com.telteren.core.widget.CustomEditText) bindings[3]
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
                , (com.telteren.core.widget.CustomTextView) bindings[7]
                , (com.telteren.core.widget.CustomTextView) bindings[8]
                , (com.telteren.core.widget.CustomTextView) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called last so the toolbar field is already set when invalidateAll marks it dirty.
        invalidateAll();
    }

    /**
     * The constructor's invalidateAll replaces the -1L start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass so it updates together with its
        // parent.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar alone is enough to report pending work, even after this binding's own
        // flag is cleared.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is used, one above the single local field slot, where bindings with no fields
            // use bit 0.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
