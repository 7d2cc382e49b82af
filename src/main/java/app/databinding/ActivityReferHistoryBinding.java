/*
 * Wraps the inflated refer-history layout and hands the included toolbar, the list views and a
 * text view to ReferHistoryBinding. mapBindings fills a five-slot array from binding tags, with
 * the root LinearLayout in slot 0 and the toolbar include in slot 1. The constructor then clears
 * the tags it consumed, links the root to this binding and queues a first bind. The lifecycle
 * methods share mDirtyFlags under the instance lock. Each of them also reaches the toolbar
 * binding, whose pending work is the only thing a rebind carries out.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of layout activity_refer_history: maps its tagged views and ids to the fields of ReferHistoryBinding.
 */
public class ActivityReferHistoryBinding extends ReferHistoryBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        // The size 5 matches the slot count given to mapBindings; the toolbar include is a child
        // of slot 0 and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        // Empty, so every view comes from its binding tag.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public ActivityReferHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityReferHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, which is why invalidateAll uses 0x2 instead of 0x1.
        super(bindingComponent, root, 1
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[2]).setTag(null);
        ((View) bindings[4]).setTag(null);
        setRootTag(root);
        // Queued after super has assigned toolbarInclude, which invalidateAll calls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Forwards the full rebind, since the toolbar keeps its own flags.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar means pending work even if this binding's flags are zero.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset before the bind so an invalidate during it is kept.
            mDirtyFlags = 0;
        }
        // The only bind work is flushing the included toolbar.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
