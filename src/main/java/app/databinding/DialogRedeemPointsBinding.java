/*
 * Binds the redeem-points dialog: mapBindings fills five slots, with the root layout in slot 0 and
 * four views in slots 1 to 4, all found by binding tag since the id table is empty. The private
 * constructor passes slots 1 to 4 to InputFieldBaseBinding in that order and keeps the root.
 * Rebinding only clears mDirtyFlags, as no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of the redeem-points dialog (dialog_redeem_points): a label, the points field in its input layout and an error text.
 */
public class DialogRedeemPointsBinding extends InputFieldBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public DialogRedeemPointsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots means index 0 for the root plus four children; the casts at indexes 1 to 4
        // below depend on this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogRedeemPointsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the InputFieldBaseBinding constructor: two text views, then
        // the edit text, then its TextInputLayout.
        super(bindingComponent, root, 0
                , (com.telteren.core.widget.CustomTextView) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
                , (com.telteren.core.widget.CustomEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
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
