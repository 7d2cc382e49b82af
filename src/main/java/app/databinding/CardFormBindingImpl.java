/*
 * Builds the card form binding from an inflated view tree. mapBindings walks the tree once and
 * fills a 15-slot array using the index tables below, and the private constructor casts each slot
 * into its field. Slot 0 is the root layout, slot 1 is a nested layout that holds the included
 * toolbar in slot 2, and slots 3 to 14 are the form views. A dirty-flag word guarded by the
 * binding's own lock tracks refresh. invalidateAll marks it and the toolbar, and executeBindings
 * clears it and forwards the pass to the toolbar, which is the only bound content.
 */
package app.databinding;

import android.view.View;

public class CardFormBindingImpl extends CardFormBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 15 matches the slot count given to mapBindings. Slot 1 is the view that
        // contains the include, and the toolbar's binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar_with_elevation"},
            new int[] {2},
            new int[] {app.LayoutIds.layout_toolbar_with_elevation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ViewIds.tiCardNumber, 3);
        sViewsWithIds.put(app.ViewIds.etCardNumber, 4);
        sViewsWithIds.put(app.ViewIds.ivCardType, 5);
        sViewsWithIds.put(app.ViewIds.tiCardHolder, 6);
        sViewsWithIds.put(app.ViewIds.etCardHolder, 7);
        sViewsWithIds.put(app.ViewIds.tiExpiryMonth, 8);
        sViewsWithIds.put(app.ViewIds.etExpiryMonth, 9);
        sViewsWithIds.put(app.ViewIds.tiExpiryYear, 10);
        sViewsWithIds.put(app.ViewIds.etExpiryYear, 11);
        // The ids are spelled tiCVV and etCVV here. They fill slots 12 and 13, which the
        // constructor hands to the tiCvv and etCvv fields.
        sViewsWithIds.put(app.ViewIds.tiCVV, 12);
        sViewsWithIds.put(app.ViewIds.etCVV, 13);
        sViewsWithIds.put(app.ViewIds.btnSave, 14);
    }

    private final android.widget.LinearLayout llTop;

    private final android.widget.LinearLayout llBottom;

    /**
     * Starts with every bit set, but the constructor's final invalidateAll call overwrites it with
     * 2L straight away.
     */
    private long mDirtyFlags = -1L;
    public CardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Example: the view carrying the btnSave id is stored in slot 14, and the private
        // constructor passes that slot as the first view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The casts follow the superclass parameter order, not
        // slot order, so slot 14 comes first, while slots 0 and 1 stay here as private fields.
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.CustomButton) bindings[14]
            , (com.telteren.core.widget.CustomEditText) bindings[13]
            , (com.telteren.core.widget.CustomEditText) bindings[7]
            , (com.telteren.core.widget.CustomEditText) bindings[4]
            , (com.telteren.core.widget.CustomEditText) bindings[9]
            , (com.telteren.core.widget.CustomEditText) bindings[11]
            , (app.databinding.ToolbarTitleBaseBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        this.llTop = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag now that the view is held in a field.
        this.llTop.setTag(null);
        this.llBottom = (android.widget.LinearLayout) bindings[1];
        this.llBottom.setTag(null);
        // Stores this binding on the root view so it can later be fetched back from that view.
        setRootTag(root);
        // Runs last so that the fields and the toolbar it touches are already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L is binary 10: it sets bit 1 and leaves bit 0 clear, since bit 0 belongs to
                // the one local field declared to the superclass. Any non-zero value counts as
                // pending.
                mDirtyFlags = 2L;
        }
        // The toolbar is marked before requestRebind so that the scheduled pass finds it dirty too
        // and rebinds it through executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the toolbar keeps its own flags. The result is pending
        // if either binding has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. An invalidateAll arriving after
            // this point sets them again and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is the only binding with work here, and this runs its pending bindings
        // inside the current pass.
        executeBindingsOn(toolbar);
    }
}
