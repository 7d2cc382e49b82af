/*
 * Binds a row whose root RelativeLayout holds two ImageView children and a CustomTextView. These
 * map into four slots and go to the base class as ivIcon, ivTick and tvTitle. With no variables,
 * invalidating and binding only touch the dirty flag word, which the instance lock guards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class IconTickTitleBinding extends IconTickTitleBaseBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    // Constructors
    public IconTickTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 4, includes, viewsWithIds));
    }


    private long dirtyFlags = -1L;

    private final RelativeLayout rootRelative;


    static {
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(ViewIds.ivIcon, 1);
        viewsWithIds.put(ViewIds.tvTitle, 2);
        viewsWithIds.put(ViewIds.ivTick, 3);
    }


    private IconTickTitleBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Slots are read out of order to match viewsWithIds: ivTick is slot 3 and tvTitle is slot
        // 2, regardless of the argument order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]// ivIcon
                , (ImageView) bindings[3]// ivTick
                , (com.telteren.core.widget.CustomTextView) bindings[2]// tvTitle
        );

        this.rootRelative = (RelativeLayout) bindings[0];

        rootRelative.setTag(null);
        setRootTag(root);
        // This is called last, after the root tag is set, so the binding is fully built before any
        // rebind is requested.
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
            // A nonzero value means invalidateAll ran since the last executeBindings cleared the
            // word, or that no pass has run yet.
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
