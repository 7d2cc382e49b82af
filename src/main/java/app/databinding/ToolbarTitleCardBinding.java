/*
 * Binds a layout whose root CardView holds a Toolbar and a CustomTextView title. These map into
 * three slots and go to the base class as toolbar and tvTitle. No variables are bound, so a
 * binding pass only swaps out the dirty flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ToolbarTitleCardBinding extends ToolbarTitleBaseBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    // Constructors
    public ToolbarTitleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 3, includes, viewsWithIds));
    }


    private long dirtyFlags = -1L;

    private final CardView rootCard;


    static {
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(ViewIds.toolbar, 1);
        viewsWithIds.put(ViewIds.tvTitle, 2);
    }


    private ToolbarTitleCardBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // No tracked fields are passed. bindings[1] must be a Toolbar and bindings[2] a
        // CustomTextView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]// toolbar
                , (com.telteren.core.widget.CustomTextView) bindings[2]// tvTitle
        );

        this.rootCard = (CardView) bindings[0];

        rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The swap uses the same lock as invalidateAll, so a concurrent invalidation is not
            // lost.
            this.dirtyFlags = 0L;
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until a pass has cleared the word, which includes right after
            // construction.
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
