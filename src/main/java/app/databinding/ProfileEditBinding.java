/*
 * Binds a profile editing layout to ProfileBaseBinding. A static include table puts an included
 * toolbar's binding in slot 1, twelve view ids get the slots 2 to 13, and
 * ViewDataBinding.mapBindings fills a fourteen-slot array whose slot 0 is the root LinearLayout.
 * The constructor casts the slots in the superclass's parameter order. dirtyFlags is the only
 * mutable state; invalidateAll also invalidates the included toolbar, executeBindings runs the
 * toolbar's pass, and hasPendingBindings counts work in either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextInputLayout;

import app.ViewIds;

public class ProfileEditBinding extends ProfileBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(14);
        // The include inside the root in slot 0 is bound to slot 1; the size 14 must match the
        // length given to mapBindings.
        includes.setIncludes(
                0,
                new String[]{"layout_toolbar_with_elevation"},
                new int[]{1},
                new int[]{app.LayoutIds.layout_toolbar_with_elevation});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.rlUserImage, 2);
        viewIds.put(ViewIds.ivUserImage, 3);
        viewIds.put(ViewIds.tilFirstName, 4);
        viewIds.put(ViewIds.etFirstName, 5);
        viewIds.put(ViewIds.tilLastName, 6);
        viewIds.put(ViewIds.etLastName, 7);
        viewIds.put(ViewIds.tilEmail, 8);
        viewIds.put(ViewIds.etEmail, 9);
        viewIds.put(ViewIds.tvCode, 10);
        viewIds.put(ViewIds.tilPhone, 11);
        viewIds.put(ViewIds.etPhone, 12);
        viewIds.put(ViewIds.btnDone, 13);
    }

    private final LinearLayout root;
    /**
     * Starts nonzero, so the binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not slot order. For example, the first
        // argument is bindings[13], the view with id btnDone, and the email field's container,
        // bindings[8], is cast to CustomTextInputLayout while the other three containers are cast
        // to TextInputLayout. Each cast throws ClassCastException if the layout holds another type
        // at that slot.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[13]
                , (CustomEditText) bindings[9]
                , (CustomEditText) bindings[5]
                , (CustomEditText) bindings[7]
                , (CustomEditText) bindings[12]
                , (ToolbarTitleBaseBinding) bindings[1]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (CustomTextInputLayout) bindings[8]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[11]
                , (TextView) bindings[10]);
        this.root = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag records this
        // binding on the root so it can be looked up from the view.
        this.root.setTag(null);
        setRootTag(root);
        // Comes last, because invalidateAll calls into the toolbar binding that the superclass
        // constructor has just received.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock so a concurrent invalidation is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included toolbar's pending work in the same pass, so the invalidation made on
        // it in invalidateAll takes effect together with this one.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This check is made outside the lock, after the own flags are found clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; the toolbar is invalidated separately
            // on the next line.
            dirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
