/*
 * Binds an update prompt whose root FrameLayout holds four CustomTextView views, maps them into
 * five slots and hands them to the base class. No variables are bound, so a binding pass only
 * takes and clears the dirty flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class UpdateDialogBinding extends UpdateDialogBaseBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    // Constructors
    public UpdateDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root, 5, includes, viewsWithIds));
    }


    private long dirtyFlags = -1L;

    private final FrameLayout rootFrame;


    static {
        viewsWithIds = new SparseIntArray();

        // The slot order here (title 1, message 2, later 3, now 4) differs from the base
        // constructor's argument order, which reads slots 3, 2, 4 and then 1.
        viewsWithIds.put(ViewIds.tvUpdateTitle, 1);
        viewsWithIds.put(ViewIds.tvUpdateMsg, 2);
        viewsWithIds.put(ViewIds.tvUpdateLater, 3);
        viewsWithIds.put(ViewIds.tvUpdateNow, 4);
    }


    private UpdateDialogBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.telteren.core.widget.CustomTextView) bindings[3]// tvUpdateLater
                , (com.telteren.core.widget.CustomTextView) bindings[2]// tvUpdateMsg
                , (com.telteren.core.widget.CustomTextView) bindings[4]// tvUpdateNow
                , (com.telteren.core.widget.CustomTextView) bindings[1]// tvUpdateTitle
        );

        this.rootFrame = (FrameLayout) bindings[0];

        // The root's tag is cleared once it is stored in slot 0, and the binding is then attached
        // to the root view.
        rootFrame.setTag(null);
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
            // 1 sets bit 0, and with no tracked fields that bit alone marks the whole binding for
            // rebinding.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
