/*
 * Binds the payment layout to PaymentBinding. mapBindings walks the root with six slots: 0 the
 * root, 1 the included toolbar, and 2 to 5 fare, collect-cash, more-details and done. The private
 * constructor forwards them to PaymentBinding. Every invalidation, pending check and execution
 * also covers the toolbar, so its bindings run within this binding's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import app.LayoutIds;
import app.ViewIds;

public class PaymentBindingImpl extends PaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Include index 0 means the toolbar's view is a child of the root slot; it fills slot 1
        // and comes back as a ToolbarTitleBaseBinding.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar_with_elevation"}, new int[] {1}, new int[] {LayoutIds.layout_toolbar_with_elevation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvFare, 2);
        sViewsWithIds.put(ViewIds.tvCollectCash, 3);
        sViewsWithIds.put(ViewIds.tvMoreDetails, 4);
        sViewsWithIds.put(ViewIds.btnPaymentDone, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is used because super is told of one local field.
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public PaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants done, toolbar, collect-cash, fare, more-details, so the slots go 5, 1, 3,
        // 2, 4.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[5]
            , (ToolbarTitleBaseBinding) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The toolbar's pending bindings are executed on every pass, whatever flags were set.
            executeBindingsOn(toolbar);
    }
}
