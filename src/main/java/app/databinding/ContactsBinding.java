/*
 * Binds the contacts layout. A static table gives each view id a slot, and
 * ViewDataBinding.mapBindings fills an array of those slots from the root view. The constructor
 * casts the slots into ContactsBaseBinding, and the included toolbar's binding sits in slot 1. The
 * only mutable state is dirtyFlags: invalidateAll sets it and also invalidates the toolbar,
 * executeBindings clears it and runs the toolbar's pass, and hasPendingBindings reports pending
 * work in either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomButton;

import app.ViewIds;

public class ContactsBinding extends ContactsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The include belongs to the root in slot 0, and its binding is placed in slot 1. The size
        // 6 must match the length passed to mapBindings.
        includes.setIncludes(0
                , new String[]{"layout_toolbar"}
                , new int[]{1}
                , new int[]{app.LayoutIds.layout_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.llMain, 2);
        viewIds.put(ViewIds.llNoContact, 3);
        viewIds.put(ViewIds.rvContacts, 4);
        viewIds.put(ViewIds.btnAddContacts, 5);
    }

    private final LinearLayout root;
    /**
     * Starts nonzero, so a new binding counts as pending until its first pass; hasPendingBindings
     * only compares it with zero.
     */
    private long dirtyFlags = -1;

    public ContactsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the root, 1 is the toolbar include, and 2 to 5 come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private ContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CustomButton) bindings[5]
                , (ToolbarBinding) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag records this
        // binding on the root view so it can be looked up from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it calls toolbarBinding.invalidateAll and
        // schedules a pass that reads the fields.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so an invalidation from another thread is
        // either seen by this pass or kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work in this same pass, so the invalidation made on
        // it in invalidateAll is applied together with this one.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock, so the toolbar's state is read without holding this
        // binding's monitor.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending, and executeBindings resets it to 0.
            dirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
