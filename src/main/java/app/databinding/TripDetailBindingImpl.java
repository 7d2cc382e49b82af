/*
 * Builds a RideDetailsBaseBinding from a layout whose root LinearLayout includes a toolbar layout
 * and holds twenty-three id-tagged views. mapBindings fills a 25-slot array: the root at 0, the
 * toolbar's binding at 1, and the views at slots 2 to 24 as the id table assigns them. The
 * constructor casts each slot into the base's parameter order. Dirty state spans this binding and
 * the inherited toolbarLayout binding: both are invalidated together, either being dirty counts as
 * pending, and executeBindings clears its own flag before running the toolbar's pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class TripDetailBindingImpl extends RideDetailsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized to the 25 slots. The entry for slot 0 records that the root includes
        // layout_toolbar_with_elevation and that the included binding is stored in slot 1.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(
                        25);
        includedLayouts.setIncludes(
                0,
                new String[] {"layout_toolbar_with_elevation"},
                new int[] {1},
                new int[] {
                        LayoutIds.
                                layout_toolbar_with_elevation});
        // Ids take slots 2 to 24, after the root and the include.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(
                ViewIds.llMain, 2);
        viewsWithIds.put(
                ViewIds.tvPickUpLocation,
                3);
        viewsWithIds.put(
                ViewIds.tvDropOffLocation,
                4);
        viewsWithIds.put(
                ViewIds.ivTripImage, 5);
        viewsWithIds.put(
                ViewIds.tvAmount, 6);
        viewsWithIds.put(
                ViewIds.tvPaymentMadeBy,
                7);
        viewsWithIds.put(
                ViewIds.tvDuration, 8);
        viewsWithIds.put(
                ViewIds.linMiddle, 9);
        viewsWithIds.put(
                ViewIds.tvDistance, 10);
        viewsWithIds.put(
                ViewIds.tvDateTime,
                11);
        viewsWithIds.put(
                ViewIds.tvServiceType,
                12);
        viewsWithIds.put(
                ViewIds.tvTripType,
                13);
        viewsWithIds.put(
                ViewIds.ivDriverImage,
                14);
        viewsWithIds.put(
                ViewIds.tvDriverName,
                15);
        viewsWithIds.put(
                ViewIds.tvTripFare,
                16);
        viewsWithIds.put(
                ViewIds.tvServiceTax,
                17);
        viewsWithIds.put(
                ViewIds.tvTax, 18);
        viewsWithIds.put(
                ViewIds.tvTolls, 19);
        viewsWithIds.put(
                ViewIds.tvDiscount,
                20);
        viewsWithIds.put(
                ViewIds.tvTaxPlus,
                21);
        viewsWithIds.put(
                ViewIds.tvTopup, 22);
        viewsWithIds.put(
                ViewIds.tvTotal, 23);
        viewsWithIds.put(
                ViewIds.
                        tvSurgeApplied, 24);
    }

    private final LinearLayout mboundView0;

    // Non-zero while a rebind is pending.
    private long dirtyFlags = -1L;

    public TripDetailBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // 25 is the highest slot, 24 (tvSurgeApplied), plus one; adding an id would mean raising
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts,
                viewsWithIds));
    }

    private TripDetailBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The casts follow the base constructor's order, not slot order. The image views come
        // first (slot 14 ivDriverImage, then slot 5 ivTripImage), then the two layouts (9, then
        // 2), the toolbar binding from slot 1, and nineteen text views ending with slot 13,
        // tvTripType. A cast that does not match the layout's view type throws ClassCastException
        // here.
        super(
                bindingComponent,
                root,
                1,
                (AppCompatImageView)bindings[14],
                (ImageView)bindings[5],
                (LinearLayout)bindings[9],
                (LinearLayout)bindings[2],
                (ToolbarTitleBaseBinding)
                        bindings[1],
                (CustomTextView)bindings[6],
                (CustomTextView)bindings[11],
                (CustomTextView)bindings[20],
                (CustomTextView)bindings[10],
                (CustomTextView)bindings[15],
                (CustomTextView)bindings[4],
                (CustomTextView)bindings[8],
                (CustomTextView)bindings[7],
                (CustomTextView)bindings[3],
                (CustomTextView)bindings[17],
                (CustomTextView)bindings[12],
                (CustomTextView)bindings[24],
                (CustomTextView)bindings[18],
                (CustomTextView)bindings[21],
                (CustomTextView)bindings[19],
                (CustomTextView)bindings[22],
                (CustomTextView)bindings[23],
                (CustomTextView)bindings[16],
                (CustomTextView)bindings[13]);
        this
                .mboundView0 = (LinearLayout)bindings[0];
        this
                .mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Asks the toolbar binding held by the base, so a pending toolbar rebind counts as pending
        // for this screen.
        if (
                this.toolbarLayout
                        .hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks this binding dirty; the toolbar is invalidated too so both
            // are refreshed on the next pass.
            dirtyFlags = 2;
        }
        this
                .toolbarLayout
                .invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // There are no expressions of its own, so the pass consists of clearing the flag and
        // running any pending toolbar bindings.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
}
