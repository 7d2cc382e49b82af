/*
 * Builds the receipt binding from a layout whose root LinearLayout includes a toolbar layout and
 * holds twenty-five id-tagged views. The static tables tell mapBindings how to fill a 27-slot
 * array: slot 0 is the root, slot 1 is the toolbar's own binding, and slots 2 to 26 are views
 * found by id. The private constructor casts each slot into the order the RideReceiptBinding
 * constructor expects. Dirty state spans both bindings: invalidateAll marks both,
 * hasPendingBindings asks both, and executeBindings clears its flag and then runs the toolbar's
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class RideReceiptBindingImpl
        extends RideReceiptBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        // IncludedLayouts is sized to the slot count, 27. The entry for slot 0 says the root
        // contains one include of layout_toolbar_with_elevation, whose binding is stored in slot
        // 1.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(
                        27);
        includedLayouts.setIncludes(
                0,
                new String[] {"layout_toolbar_with_elevation"},
                new int[] {1},
                new int[] {
                        LayoutIds.
                                layout_toolbar_with_elevation});
        // Ids take slots 2 through 26 because slots 0 and 1 already hold the root and the included
        // toolbar.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(
                ViewIds.llMain, 2);
        viewsWithIds.put(
                ViewIds.tvAmount, 3);
        viewsWithIds.put(
                ViewIds.tvDateTime, 4);
        viewsWithIds.put(
                ViewIds.tvCabType, 5);
        viewsWithIds.put(
                ViewIds.tvDuration, 6);
        viewsWithIds.put(
                ViewIds.tvDistance, 7);
        viewsWithIds.put(
                ViewIds.tvTripFare, 8);
        viewsWithIds.put(
                ViewIds.tvDiscount, 9);
        viewsWithIds.put(
                ViewIds.tvTaxPlus, 10);
        viewsWithIds.put(
                ViewIds.
                        tvTotalCashCollected, 11);
        viewsWithIds.put(
                ViewIds.tvServiceTax, 12);
        viewsWithIds.put(
                ViewIds.tvTax, 13);
        viewsWithIds.put(
                ViewIds.tvTopup, 14);
        viewsWithIds.put(
                ViewIds.tvTotal, 15);
        viewsWithIds.put(
                ViewIds.tvHelp, 16);
        viewsWithIds.put(ViewIds.ivDriverImage,
                17);
        viewsWithIds.put(
                ViewIds.tvDriverName, 18);
        viewsWithIds.put(
                ViewIds.tvTripId, 19);
        viewsWithIds.put(
                ViewIds.tvPayment, 20);
        viewsWithIds.put(ViewIds.iv_pickup, 21);
        viewsWithIds.put(
                ViewIds.viewPickupLine, 22);
        viewsWithIds.put(
                ViewIds.
                        tvTimePickUpLocation,
                23);
        viewsWithIds.put(
                ViewIds.tvPickUpLocation,
                24);
        viewsWithIds.put(
                ViewIds.
                        tvTimeDropOffLocation,
                25);
        viewsWithIds.put(
                ViewIds.tvDropOffLocation,
                26);
    }

    private final LinearLayout mboundView0;

    // Non-zero while a rebind is pending.
    private long dirtyFlags = -1L;

    public RideReceiptBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // The count covers the root, the toolbar and 25 ids; a new id would take slot 27 and need
        // this raised to 28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includedLayouts,
                viewsWithIds));
    }

    private RideReceiptBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 gives the base one local field slot. The casts follow the base's parameter order:
        // for example, slot 17 (ivDriverImage) becomes driverImage, slot 14 (tvTopup) becomes
        // tripTotalText, and slot 22 (viewPickupLine) goes last as pickupLine.
        super(
                bindingComponent,
                root,
                1,
                (AppCompatImageView)bindings[17],
                (AppCompatImageView)bindings[21],
                (LinearLayout)bindings[2],
                (ToolbarTitleBaseBinding)
                        bindings[1],
                (CustomTextView)bindings[3],
                (CustomTextView)bindings[5],
                (CustomTextView)bindings[4],
                (CustomTextView)bindings[9],
                (CustomTextView)bindings[7],
                (CustomTextView)bindings[18],
                (CustomTextView)bindings[26],
                (CustomTextView)bindings[6],
                (CustomTextView)bindings[16],
                (CustomTextView)bindings[20],
                (CustomTextView)bindings[24],
                (CustomTextView)bindings[12],
                (CustomTextView)bindings[13],
                (CustomTextView)bindings[10],
                (CustomTextView)bindings[25],
                (CustomTextView)bindings[23],
                (CustomTextView)bindings[14],
                (CustomTextView)bindings[15],
                (CustomTextView)bindings[11],
                (CustomTextView)bindings[8],
                (CustomTextView)bindings[19],
                (View)bindings[22]);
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
        // The included toolbar keeps its own dirty flags, so a rebind is pending if either this
        // binding or the toolbar has one.
        if (
                this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks this binding dirty. The toolbar is invalidated as well, so
            // both bindings run on the next pass.
            dirtyFlags = 2;
        }
        this
                .toolbar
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
        // This binding has no expressions of its own, so its pass consists of clearing its flag
        // and then running any pending bindings on the toolbar.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
