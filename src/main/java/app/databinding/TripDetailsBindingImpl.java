/*
 * Binds a trip screen layout to ActivityRentalDropOffBinding: a FrameLayout root, an included map
 * layout as a child binding, and twenty-one further views found by id. mapBindings fills
 * twenty-three slots. The private constructor casts them into the base class's parameter order and
 * keeps the root and the map binding privately. invalidateAll, hasPendingBindings and
 * executeBindings each forward to the map binding after dealing with this binding's own dirty
 * word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class TripDetailsBindingImpl extends ActivityRentalDropOffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The map include hangs off root slot 0 and takes slot 1, so the ids run from 2 to 22.
        // That gives the 23 passed to both IncludedLayouts and mapBindings.
        sIncludes.setIncludes(0, new String[] {"map_layout"}, new int[] {1}, new int[] {LayoutIds.map_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cvDropOffLocation, 2);
        sViewsWithIds.put(ViewIds.tvDropOffLocation, 3);
        sViewsWithIds.put(ViewIds.ivToll, 4);
        sViewsWithIds.put(ViewIds.cvNavigate, 5);
        sViewsWithIds.put(ViewIds.tvNavigate, 6);
        sViewsWithIds.put(ViewIds.llTripInfo, 7);
        sViewsWithIds.put(ViewIds.ivDownArrow, 8);
        sViewsWithIds.put(ViewIds.llSOS, 9);
        sViewsWithIds.put(ViewIds.tvTimeAway, 10);
        sViewsWithIds.put(ViewIds.ivUserImage, 11);
        sViewsWithIds.put(ViewIds.tvDistance, 12);
        sViewsWithIds.put(ViewIds.tvName, 13);
        sViewsWithIds.put(ViewIds.ivCall, 14);
        sViewsWithIds.put(ViewIds.llBottom, 15);
        sViewsWithIds.put(ViewIds.viewLineMoreOptions, 16);
        sViewsWithIds.put(ViewIds.llMoreOptions, 17);
        sViewsWithIds.put(ViewIds.llNotes, 18);
        sViewsWithIds.put(ViewIds.tvNotes, 19);
        sViewsWithIds.put(ViewIds.tvChat, 20);
        sViewsWithIds.put(ViewIds.tvMessage, 21);
        sViewsWithIds.put(ViewIds.btnCompleteTrip, 22);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * The map binding is not passed to the base class, so this class holds it and registers it as
     * contained itself.
     */
    @NonNull
    private final MapLayoutBinding mapLayoutBinding;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind here because super is told of zero local fields,
                // even though a child binding exists.
                mDirtyFlags = 0x1L;
        }
        mapLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public TripDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private TripDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor, not slot order. Slot 22 comes first, then
        // three cards and three images interleaved, then five layouts (15, 17, 18, 9, 7), eight
        // texts and the View at 16. Each cast must match the view's real type in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[22]
            , (CardView) bindings[2]
            , (CardView) bindings[5]
            , (ImageView) bindings[14]
            , (AppCompatImageView) bindings[8]
            , (CardView) bindings[4]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[21]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[10]
            , (View) bindings[16]
            );
        // The map binding must be assigned and registered before the invalidateAll below, which
        // calls mapLayoutBinding.invalidateAll and would otherwise hit a null field.
        this.mapLayoutBinding = (MapLayoutBinding) bindings[1];
        setContainedBinding(this.mapLayoutBinding);
        this.rootLayout = (FrameLayout) bindings[0];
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
            // The map binding's pending work runs within this pass every time, whatever bits were
            // set.
            executeBindingsOn(mapLayoutBinding);
    }
}
