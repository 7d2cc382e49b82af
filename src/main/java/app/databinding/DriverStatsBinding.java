/*
 * Binds a layout with a LinearLayout root holding image, text and layout views. A static table
 * gives each of thirteen view ids a slot from 1 to 13, and mapBindings fills a fourteen-entry
 * array from the inflated root. The private constructor casts slots 1 to 13 into the superclass's
 * fields and keeps slot 0 as the private root. One dirty-flag field, guarded by the binding's own
 * lock, links invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class DriverStatsBinding extends DriverStatsBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is the array index where mapBindings stores its view. The order here is
        // layout order, not the superclass's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivMinimumRides, 1);
        sViewsWithIds.put(ViewIds.tvTotalMinimumRides, 2);
        sViewsWithIds.put(ViewIds.tvTotalMinimumRidesOnRight, 3);
        sViewsWithIds.put(ViewIds.tvTargetMinimumRidesOnRight, 4);
        sViewsWithIds.put(ViewIds.ivTimeOnline, 5);
        sViewsWithIds.put(ViewIds.tvTimeOnline, 6);
        sViewsWithIds.put(ViewIds.tvTimeOnlineOnRight, 7);
        sViewsWithIds.put(ViewIds.tvTimeOnlineTarget, 8);
        sViewsWithIds.put(ViewIds.llRating, 9);
        sViewsWithIds.put(ViewIds.ivRatingOnline, 10);
        sViewsWithIds.put(ViewIds.tvRatingOnline, 11);
        sViewsWithIds.put(ViewIds.tvRatingOnlineOnRight, 12);
        sViewsWithIds.put(ViewIds.tvRatingOnlineTarget, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // it is used to instantiate the binding
    public DriverStatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root at slot 0 plus thirteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DriverStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are picked to fit the superclass's parameter order, so they jump. The second
        // argument is slot 10 (ivRatingOnline), the fourth is slot 9 (llRating), and the last two
        // are slots 2 and 3. Renumbering the table without changing these indices either throws
        // ClassCastException or puts a text view in the wrong field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[9]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
        );
        // The root is not a superclass field, so it is kept here, taken from slot 0.
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared after mapping, and then the root is tagged with this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no bound values, so the single bit 0x1 stands for the whole binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the lock so that a concurrent invalidateAll is neither lost nor
        // merged halfway. Nothing is applied to the views here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
