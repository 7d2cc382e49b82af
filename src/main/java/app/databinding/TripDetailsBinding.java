/*
 * Binds a card whose CardView root holds six text views describing a trip: time, title, stop
 * count, seats, source and destination. The public constructor has mapBindings collect root and
 * views into a seven-slot array, and the private constructor casts them into the base class
 * fields. No includes or variables are bound, so rebinding only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class TripDetailsBinding extends TripDetailsBindingBase {
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 1 to 6 come from this id map and the root takes slot 0, so mapBindings is asked
        // for seven slots.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.tvTime, 1);
        VIEWS_WITH_IDS.put(ViewIds.tvTitle, 2);
        VIEWS_WITH_IDS.put(ViewIds.tvStopsCount, 3);
        VIEWS_WITH_IDS.put(ViewIds.tvSeats, 4);
        VIEWS_WITH_IDS.put(ViewIds.tvSourceLocation, 5);
        VIEWS_WITH_IDS.put(ViewIds.tvDestinationLocation, 6);
    }

    public TripDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private TripDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so slots arrive as 6, 4, 5, 3, 1, 2; all
        // share one type, so a wrong index compiles but binds the wrong text view.
        super(bindingComponent, root, 0
                , (com.telteren.core.widget.CustomTextView) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                , (com.telteren.core.widget.CustomTextView) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
        );
        // The root is a CardView in this layout, and its layout tag is cleared once mapBindings
        // has read the tree.
        this.mRootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The constructor's invalidateAll replaces the -1L start value with 0x1.
     */
    private long mDirtyFlags = -1L;

    private final androidx.cardview.widget.CardView mRootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound from values, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is used because no local fields were passed to the base constructor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
