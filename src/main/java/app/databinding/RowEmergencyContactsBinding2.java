/*
 * Binds the row_emergency_contacts layout by slot position. The public constructor has mapBindings
 * walk the inflated tree into six slots. The private one casts slot 0 to the root FrameLayout and
 * hands slots 1 to 5, in that order, to the RowEmergencyContactsBinding constructor. No ids are
 * mapped, so every view is found through its binding tag. The only state is mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings resets under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of layout row_emergency_contacts: maps its tagged views and ids to the fields of RowEmergencyContactsBinding.
 */
public class RowEmergencyContactsBinding2 extends RowEmergencyContactsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Left empty, so no view in this row is looked up by id.
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1, and any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.FrameLayout mRootLayout;

    public RowEmergencyContactsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RowEmergencyContactsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.daimajia.swipe.SwipeLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
        );
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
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
            // Resetting the flag is the whole pass, so no view is changed and hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
