/*
 * Binds a screen whose root LinearLayout holds an included toolbar layout, a RecyclerView and a
 * done button. The public constructor has mapBindings walk the view tree into a four-slot array,
 * and the private constructor casts those slots into the base class fields. No variables are bound
 * here, so rebinding only tracks a dirty flag: invalidateAll sets it, marks the toolbar dirty and
 * schedules a pass, and executeBindings clears it and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class ButtonRecyclerBinding extends ButtonRecyclerBindingBase {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0, the root, contains the toolbar include, which is bound into slot 1; views found
        // by id fill slots 2 and 3, so the array holds four entries.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.recycler, 2);
        VIEWS_WITH_IDS.put(ViewIds.btnDone, 3);
    }

    public ButtonRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ButtonRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the button
        // comes first although it sits in slot 3.
        super(bindingComponent, root, 1
                , (com.telteren.core.widget.CustomButton) bindings[3]
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The -1L start value is replaced with 0x2 by the invalidateAll call at the end of the
     * constructor, because field initializers run right after the super call.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means an invalidateAll from another thread either
        // lands before this pass or leaves its flag set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is used here, one bit above the single local field slot passed to the base
            // constructor.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
