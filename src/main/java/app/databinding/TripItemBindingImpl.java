/*
 * Binds one trip entry card. mapBindings fills a 10-slot array from the CardView root and nine
 * id'd views, and the private constructor casts each slot into the matching base field. With no
 * included layout, rebind state is a single dirty-flag word under the instance lock, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class TripItemBindingImpl extends TripItemBinding  {

    /**
     * Null because the card includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 9 are the id'd views. For example, tvSourceLocation is
        // slot 6 and is passed as sourceText, while tvDestinationLocation is slot 7 and is passed
        // as destinationText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.ViewIds.llMain, 1);
        sViewsWithIds.put(app.ViewIds.tvTime, 2);
        sViewsWithIds.put(app.ViewIds.tvTitle, 3);
        sViewsWithIds.put(app.ViewIds.tvStopsCount, 4);
        sViewsWithIds.put(app.ViewIds.tvSeats, 5);
        sViewsWithIds.put(app.ViewIds.tvSourceLocation, 6);
        sViewsWithIds.put(app.ViewIds.tvDestinationLocation, 7);
        sViewsWithIds.put(app.ViewIds.tvRoute, 8);
        sViewsWithIds.put(app.ViewIds.tvStart, 9);
    }
    // views
    private final CardView mboundView0;
    private long mDirtyFlags = -1L;

    public TripItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TripItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.telteren.core.widget.CustomTextView) bindings[7]
            , (com.telteren.core.widget.CustomTextView) bindings[8]
            , (com.telteren.core.widget.CustomTextView) bindings[5]
            , (com.telteren.core.widget.CustomTextView) bindings[6]
            , (com.telteren.core.widget.CustomTextView) bindings[9]
            , (com.telteren.core.widget.CustomTextView) bindings[4]
            , (com.telteren.core.widget.CustomTextView) bindings[2]
            , (com.telteren.core.widget.CustomTextView) bindings[3]
            );
        // The root is a CardView here, not a LinearLayout, so this cast must change if the
        // layout's root element changes.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags and sets no view values, so hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
