/*
 * Wraps the inflated refer-a-friend layout and hands its views to SimpleTextBinding. mapBindings
 * fills five slots: the root LinearLayout in 0, the included toolbar in 1 and three text views in
 * 2 to 4, all found by binding tags. The views go to super in the order its constructor takes
 * them, so slot 2 comes before the toolbar in slot 1. After that the constructor clears the tags,
 * links the root and queues a first bind. The dirty flags sit under the instance lock and are
 * shared by invalidateAll, hasPendingBindings and executeBindings, and all three pass their work
 * to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of the refer-a-friend screen (activity_refer_a_friend): the toolbar, the referral text and code.
 */
public class ActivityReferAFriendBinding extends SimpleTextBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        // The toolbar include sits under the root, slot 0, and occupies slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public ActivityReferAFriendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityReferAFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows SimpleTextBinding's constructor, not slot numbers; swapping
        // entries would put views into the wrong fields or fail the casts.
        super(bindingComponent, root, 1
                , (com.telteren.core.widget.CustomTextView) bindings[2]
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        setRootTag(root);
        // Run after super has set the toolbar, which invalidateAll uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 because the one local field declared to super holds bit 0x1.
            mDirtyFlags = 0x2L;
        }
        // The toolbar's flags are separate, so a full rebind is forwarded to it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar bindings keep this true even after the own flags are cleared.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The screen itself binds nothing; this runs the toolbar's pending work.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
