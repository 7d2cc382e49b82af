/*
 * Binds the language screen's view tree into the shape of ToolbarButtonRecyclerBindingBase.
 * mapBindings fills a 4-slot array with the root, an included toolbar binding, the language
 * RecyclerView and the continue button, and the private constructor hands them to the base. The
 * rebind state matches the other toolbar screens: one dirty-flag word under the instance lock.
 * invalidateAll, hasPendingBindings and executeBindings each also act on the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class LanguageBindingImpl extends ToolbarButtonRecyclerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 is the root in slot 0, the layout_toolbar include in slot 1, and rvLanguage and
        // btnContinue in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {app.LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.rvLanguage, 2);
        sViewsWithIds.put(app.ViewIds.btnContinue, 3);
    }
    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast of bindings[1] to ToolbarBinding depends on the include table above putting the
        // layout_toolbar binding in that slot.
        super(bindingComponent, root, 1
            , (com.telteren.core.widget.CustomButton) bindings[3]
            , (app.databinding.ToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending state is checked after the lock is released, so this binding's
        // flags alone do not decide the result.
        if (toolbar.hasPendingBindings()) {
            return true;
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
        // Runs the toolbar's pending bindings from inside this pass, so both are updated together.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
