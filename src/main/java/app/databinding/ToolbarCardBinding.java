/*
 * Binds a layout whose root CardView holds a Toolbar, maps the two into two slots and hands the
 * toolbar to the base class. With no variables, a binding pass only takes and clears the dirty
 * flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ToolbarCardBinding extends ToolbarBaseBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    // Constructors
    public ToolbarCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 2, includes, viewsWithIds));
    }


    private long dirtyFlags = -1L;

    private final CardView rootCard;


    static {
        viewsWithIds = new SparseIntArray();

        // The toolbar goes to slot 1, and slot 0 holds the root, read as a CardView.
        viewsWithIds.put(ViewIds.toolbar, 1);
    }


    private ToolbarCardBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]// toolbar
        );

        this.rootCard = (CardView) bindings[0];

        // Clears the root's tag once stored, then attaches this binding to the root view.
        rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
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
            // 1 sets bit 0, the lowest bit, because no tracked fields are passed to the base
            // constructor.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
