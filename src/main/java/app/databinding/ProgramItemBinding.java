/*
 * Binds a program list item whose root is a CardView, with eleven views found by id and no
 * includes. The constructor maps 12 slots, hands slots 1 to 11 to RelativeListBaseBinding by
 * position and clears the root's tag. The overrides track one dirty flag, and executeBindings has
 * no child bindings to run.
 */
package app.databinding;

import android.view.View;

public class ProgramItemBinding extends app.databinding.RelativeListBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids prefixed row_program_item_ are the header, type and body containers at slots 2,
        // 5 and 7; the rest are plain view ids.
        sViewsWithIds.put(app.ViewIds.relMain, 1);
        sViewsWithIds.put(app.ViewIds.row_program_item_relHeader, 2);
        sViewsWithIds.put(app.ViewIds.tvTitle, 3);
        sViewsWithIds.put(app.ViewIds.tvDescription, 4);
        sViewsWithIds.put(app.ViewIds.row_program_item_relType, 5);
        sViewsWithIds.put(app.ViewIds.tvPrice, 6);
        sViewsWithIds.put(app.ViewIds.row_program_item_linBody, 7);
        sViewsWithIds.put(app.ViewIds.tvNoOfRides, 8);
        sViewsWithIds.put(app.ViewIds.tvDuration, 9);
        sViewsWithIds.put(app.ViewIds.tvExtraRidesMessage, 10);
        sViewsWithIds.put(app.ViewIds.tvSelected, 11);
    }
    /**
     * All bits set until the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public ProgramItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProgramItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: relMain (slot 1)
        // comes first, then the body container at slot 7 ahead of the header at 2 and the type at
        // 5; tvTitle, slot 3, is last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            , (com.telteren.core.widget.CustomTextView) bindings[9]
            , (com.telteren.core.widget.CustomTextView) bindings[10]
            , (com.telteren.core.widget.CustomTextView) bindings[8]
            , (com.telteren.core.widget.CustomTextView) bindings[6]
            , (com.telteren.core.widget.CustomTextView) bindings[11]
            , (com.telteren.core.widget.CustomTextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // localFieldCount is 0, so the invalidate-all flag is the lowest bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock is all this pass does, and it lets
            // hasPendingBindings report false afterward.
            mDirtyFlags = 0;
        }
    }
}
