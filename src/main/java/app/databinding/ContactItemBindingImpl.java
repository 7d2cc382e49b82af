/*
 * Connects a list row's view tree to the fields of ListItemBaseBinding. The static ID table tells
 * mapBindings which child view goes into which slot of a seven-entry array. The private
 * constructor casts those slots into the base fields. The dirty-flag methods let the data binding
 * runtime schedule a rebind pass and run it. The row has no included layout and no observed local
 * field, so a pass only clears this binding's own pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ContactItemBindingImpl extends ListItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root view at index 0. The array size
        // passed below is 7, the highest slot plus one.
        sViewsWithIds.put(ViewIds.llMain, 1);
        sViewsWithIds.put(ViewIds.tvDescription, 2);
        sViewsWithIds.put(ViewIds.tvPhoneNumber, 3);
        sViewsWithIds.put(ViewIds.ivCall, 4);
        sViewsWithIds.put(ViewIds.viewDisableLayout, 5);
        sViewsWithIds.put(ViewIds.viewSelectedLayout, 6);
    }

    public ContactItemBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContactItemBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The ImageView
        // from slot 4 comes first, then the LinearLayout from slot 1. The 0 means this binding
        // observes no local fields.
        super(_bindingComponent, _root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that the layout placed on the root view. mapBindings has already
        // read it, so the view's tag is free again.
        this.mboundView0.setTag(null);
        setRootTag(_root);
        // Marks the whole layout dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields there are no per-field bits, so 0x1 is the bit that means
                // rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
