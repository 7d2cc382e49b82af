/*
 * Wraps the inflated edit-bank-details layout and hands its views to EditBankDetailsBinding. The
 * public constructor has ViewDataBinding.mapBindings walk the view tree into a nine-slot array:
 * slot 0 is the root LinearLayout, slot 1 the included toolbar binding, and slots 2 to 8 the three
 * input layouts, their edit texts and the button. It then clears the binding tags, ties the root
 * to this binding and calls invalidateAll so a first bind is queued. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock, and a rebind
 * only clears the flags and flushes the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of layout activity_edit_bank_details: maps its tagged views and ids to the fields of EditBankDetailsBinding.
 */
public class ActivityEditBankDetailsBinding extends EditBankDetailsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 9 must match the slot count given to mapBindings, and setIncludes records that
        // the root (slot 0) holds one include of layout_toolbar_with_elevation, placed in slot 1.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        // Left empty because every view here is reached through its binding tag, none through an
        // id.
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * All bits start set, but the constructor's invalidateAll overwrites this before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public ActivityEditBankDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The two constructors are split so the mapped array can be read several times while
        // calling super, which must be the first statement.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityEditBankDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.telteren.core.widget.CustomEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.telteren.core.widget.CustomEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.telteren.core.widget.CustomEditText) bindings[7]
                , (com.telteren.core.widget.CustomButton) bindings[8]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        setRootTag(root);
        // Called last, after all fields are assigned, because it touches the toolbar field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one local field declared to super (the 1 passed in the constructor) takes bit
            // 0x1, so the full-rebind flag is the next bit, 0x2.
            mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately or its views
        // would miss a full rebind.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so this can return true even with
        // clean own flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are reset before the bind, so an invalidateAll that lands while binding sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own; the only work is flushing the included
        // toolbar.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
