/*
 * Wraps the inflated future-ride request layout and hands its twelve views to SummaryBaseBinding.
 * The layout includes no other layout, and every view is found through its binding tag.
 * mapBindings fills slot 0 with the root LinearLayout, slots 1 to 4 with the header, body, summary
 * and footer containers, slot 5 with the progress bar and slots 6 to 11 with the text views. After
 * mapping the constructor clears those tags, links the root to this binding and queues a first
 * bind. No observable data is bound, so a bind only clears mDirtyFlags, and hasPendingBindings
 * looks at nothing but that field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of the future ride request screen (activity_future_ride_new_request_new): header, body, summary and footer with the request details.
 */
public class ActivityFutureRideNewRequestNewBinding extends SummaryBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout pulls in no other layout, so mapBindings has no child bindings
        // to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public ActivityFutureRideNewRequestNewBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus the eleven views handed to super.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityFutureRideNewRequestNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared because nothing observable is bound; that is why the
        // full-rebind flag below is bit 0x1 rather than 0x2.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (com.telteren.core.widget.CustomTextView) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[7]
                , (com.telteren.core.widget.CustomTextView) bindings[8]
                , (com.telteren.core.widget.CustomTextView) bindings[9]
                , (com.telteren.core.widget.CustomTextView) bindings[10]
                , (com.telteren.core.widget.CustomTextView) bindings[11]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        setRootTag(root);
        // Queues the first bind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields, bit 0x1 is the first free bit and serves as the full-rebind
            // flag.
            mDirtyFlags = 0x1L;
        }
        // Unlike the toolbar screens there is no child binding to invalidate first.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No child binding exists, so clean own flags mean nothing is pending.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, a rebind amounts to this reset, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
