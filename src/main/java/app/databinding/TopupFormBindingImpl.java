/*
 * Binds a payment form layout to the fields of PaymentFormBaseBinding. The LinearLayout root
 * directly includes a toolbar layout, whose binding is at slot 1. Ten views found by ID take slots
 * 2 to 11: text views, image views, edit texts, input layouts and a button. The private
 * constructor casts the twelve slots into the base fields. The flag methods invalidate, check and
 * rebind this binding together with headerLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class TopupFormBindingImpl extends PaymentFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to the same 12 slots that are passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Include index 0 places the toolbar layout directly under the root, with its binding in
        // slot 1.
        sIncludes.setIncludes(0, new String[] { "layout_toolbar" }, new int[] { 1 }, new int[] { LayoutIds.layout_toolbar });
        sViewsWithIds = new SparseIntArray();
        // ID lookups start at slot 2 because slots 0 and 1 hold the root and the included binding,
        // and they end at 11, one below the array size.
        sViewsWithIds.put(ViewIds.lblHint, 2);
        sViewsWithIds.put(ViewIds.ivFlag, 3);
        sViewsWithIds.put(ViewIds.tvCode, 4);
        sViewsWithIds.put(ViewIds.tilPhoneNo, 5);
        sViewsWithIds.put(ViewIds.etPhoneNo, 6);
        sViewsWithIds.put(ViewIds.ivPickContact, 7);
        sViewsWithIds.put(ViewIds.tilAmount, 8);
        sViewsWithIds.put(ViewIds.etAmount, 9);
        sViewsWithIds.put(ViewIds.tvCurrency, 10);
        sViewsWithIds.put(ViewIds.btnSubmit, 11);
    }

    public TopupFormBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopupFormBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // One observed local field. The order follows the base constructor: slot 11 (the button)
        // first, then slot 9, slot 6 and slot 1 for the toolbar binding. Slot 5 is cast to a plain
        // TextInputLayout while slot 8 uses CustomTextInputLayout, so the layout must declare
        // matching view classes or the cast throws ClassCastException.
        super(_bindingComponent, _root, 1
                , (com.telteren.core.widget.CustomButton) bindings[11]
                , (com.telteren.core.widget.CustomEditText) bindings[9]
                , (com.telteren.core.widget.CustomEditText) bindings[6]
                , (app.databinding.ToolbarBinding) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
                , (com.telteren.core.widget.CustomTextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
                , (com.telteren.core.widget.CustomTextView) bindings[10]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the local field's 0x1 bit and marks a full rebind.
                mDirtyFlags = 0x2L;
        }
        // Invalidates headerLayout before requesting the rebind, so the nested toolbar is dirty
        // when the pass runs.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in headerLayout also counts as pending for this form.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset under the lock, so an invalidation that arrives during the pass
            // schedules another one rather than vanishing.
            mDirtyFlags = 0;
        }
        // The pass runs headerLayout's pending bindings through the runtime.
        executeBindingsOn(headerLayout);
    }
}
