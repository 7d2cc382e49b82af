/*
 * Binds a layout whose root LinearLayout holds two CustomTextView children and hands them to the
 * base class as tvDate and tvDescription. It binds no variables, so a binding pass only takes and
 * clears the dirty flag word, which the instance lock guards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class DescriptionDateBinding extends DescriptionDateBaseBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    // Constructors
    public DescriptionDateBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the three-slot array receives the root, and slots 1 and 2 come from
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 3, includes, viewsWithIds));
    }


    /**
     * -1 sets every bit, so the binding starts out fully dirty.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;


    static {
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(ViewIds.tvDescription, 1);
        viewsWithIds.put(ViewIds.tvDate, 2);
    }


    private DescriptionDateBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.telteren.core.widget.CustomTextView) bindings[2]// tvDate
                , (com.telteren.core.widget.CustomTextView) bindings[1]// tvDescription
        );

        this.rootLayout = (LinearLayout) bindings[0];

        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first pass is scheduled.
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
            // 1 sets bit 0, because no tracked fields are passed to the base constructor.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
