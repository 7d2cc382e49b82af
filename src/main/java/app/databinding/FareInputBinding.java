/*
 * Binds a fare entry layout whose root LinearLayout holds a TextInputLayout, a CustomEditText and
 * two CustomButton views. These map into five slots and go to the base class as tilFare, etFare,
 * btnCancel and btnOk. With no variables, a binding pass only takes and clears the dirty flags
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class FareInputBinding extends FareInputBaseBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    // Constructors
    public FareInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 5, includes, viewsWithIds));
    }


    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;


    static {
        viewsWithIds = new SparseIntArray();

        // The private constructor reads slots 1 to 4 back by index, so any change here must match
        // the casts there.
        viewsWithIds.put(ViewIds.tilFare, 1);
        viewsWithIds.put(ViewIds.etFare, 2);
        viewsWithIds.put(ViewIds.btnCancel, 3);
        viewsWithIds.put(ViewIds.btnOk, 4);
    }


    private FareInputBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.telteren.core.widget.CustomButton) bindings[3]// btnCancel
                , (com.telteren.core.widget.CustomButton) bindings[4]// btnOk
                , (com.telteren.core.widget.CustomEditText) bindings[2]// etFare
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]// tilFare
        );

        this.rootLayout = (LinearLayout) bindings[0];

        // Clears the root's tag once it sits in slot 0; setRootTag then attaches this binding to
        // the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing under one lock means a flag that invalidateAll sets on another
            // thread lands either before or after the swap and is never lost between the two.
            this.dirtyFlags = 0L;
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != ((long) 0);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
