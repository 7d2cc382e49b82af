/*
 * Binds the rental trip-history detail layout directly to ViewDataBinding and exposes every view
 * as a public final field. mapBindings fills a 25-slot array: slot 0 is the root LinearLayout,
 * slot 1 the included toolbar binding, and slots 2 to 24 the trip panel, arrow, text views and
 * help button, all found by binding tags. The constructor copies each slot into its field,
 * registers the toolbar as a child, clears the tags and queues a first bind. mDirtyFlags is
 * guarded by the instance lock and shared by invalidateAll, hasPendingBindings and
 * executeBindings. Because no text is bound by expression, a rebind only flushes the toolbar, and
 * the values shown must be set on the fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Rental trip history detail: the trip, its times and places, the fare breakdown and the help button.
 */
public class ActivityRentalTripHistoryDetailBinding extends ViewDataBinding {
    /**
     * Child binding of the included toolbar; it keeps its own flags and is flushed from
     * executeBindings.
     */
    public final app.databinding.ToolbarTitleBaseBinding toolbar;
    /**
     * Container for the trip details, kept next to ivUpArrow in slot 3.
     */
    public final android.widget.LinearLayout tripInfoLayout;
    public final android.widget.ImageView ivUpArrow;
    /**
     * Slots 4 to 7 hold the trip's identity: ride id, date, passenger and vehicle type.
     */
    public final com.telteren.core.widget.CustomTextView rideIdText;
    public final com.telteren.core.widget.CustomTextView dateText;
    public final com.telteren.core.widget.CustomTextView passengerNameText;
    public final com.telteren.core.widget.CustomTextView vehicleTypeText;
    /**
     * Slots 8 to 13 hold the timing and route: start time, origin, end time, destination, duration
     * and distance.
     */
    public final com.telteren.core.widget.CustomTextView startTimeText;
    public final com.telteren.core.widget.CustomTextView originText;
    public final com.telteren.core.widget.CustomTextView endTimeText;
    public final com.telteren.core.widget.CustomTextView destinationText;
    public final com.telteren.core.widget.CustomTextView durationText;
    public final com.telteren.core.widget.CustomTextView distanceText;
    /**
     * Slots 14 to 23 hold the fare breakdown, from payment mode down to the total fare.
     */
    public final com.telteren.core.widget.CustomTextView paymentModeText;
    public final com.telteren.core.widget.CustomTextView tripFareText;
    public final com.telteren.core.widget.CustomTextView commissionText;
    public final com.telteren.core.widget.CustomTextView discountText;
    public final com.telteren.core.widget.CustomTextView discountTotalText;
    public final com.telteren.core.widget.CustomTextView taxText;
    public final com.telteren.core.widget.CustomTextView govTaxText;
    public final com.telteren.core.widget.CustomTextView netFareText;
    public final com.telteren.core.widget.CustomTextView earningsText;
    public final com.telteren.core.widget.CustomTextView totalFareText;
    /**
     * Slot 24, the last one, so the array needs exactly 25 entries.
     */
    public final com.telteren.core.widget.CustomButton helpButton;


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 25 must equal the count passed to mapBindings; the toolbar include is a child
        // of slot 0 and fills slot 1.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        // Empty, as every view is located by its binding tag.
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * All bits start set, but invalidateAll in the constructor replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public ActivityRentalTripHistoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-five slots: the root, the toolbar and 23 tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityRentalTripHistoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, leaving bit 0x1 taken and 0x2 as the full-rebind flag.
        super(bindingComponent, root, 1);
        this.toolbar = (app.databinding.ToolbarTitleBaseBinding) bindings[1];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbar);
        // Each field is filled from the slot that matches its place in the layout; an index out of
        // step with the layout fails the cast, or puts a view into the wrong field when the types
        // agree.
        this.tripInfoLayout = (android.widget.LinearLayout) bindings[2];
        this.ivUpArrow = (android.widget.ImageView) bindings[3];
        this.rideIdText = (com.telteren.core.widget.CustomTextView) bindings[4];
        this.dateText = (com.telteren.core.widget.CustomTextView) bindings[5];
        this.passengerNameText = (com.telteren.core.widget.CustomTextView) bindings[6];
        this.vehicleTypeText = (com.telteren.core.widget.CustomTextView) bindings[7];
        this.startTimeText = (com.telteren.core.widget.CustomTextView) bindings[8];
        this.originText = (com.telteren.core.widget.CustomTextView) bindings[9];
        this.endTimeText = (com.telteren.core.widget.CustomTextView) bindings[10];
        this.destinationText = (com.telteren.core.widget.CustomTextView) bindings[11];
        this.durationText = (com.telteren.core.widget.CustomTextView) bindings[12];
        this.distanceText = (com.telteren.core.widget.CustomTextView) bindings[13];
        this.paymentModeText = (com.telteren.core.widget.CustomTextView) bindings[14];
        this.tripFareText = (com.telteren.core.widget.CustomTextView) bindings[15];
        this.commissionText = (com.telteren.core.widget.CustomTextView) bindings[16];
        this.discountText = (com.telteren.core.widget.CustomTextView) bindings[17];
        this.discountTotalText = (com.telteren.core.widget.CustomTextView) bindings[18];
        this.taxText = (com.telteren.core.widget.CustomTextView) bindings[19];
        this.govTaxText = (com.telteren.core.widget.CustomTextView) bindings[20];
        this.netFareText = (com.telteren.core.widget.CustomTextView) bindings[21];
        this.earningsText = (com.telteren.core.widget.CustomTextView) bindings[22];
        this.totalFareText = (com.telteren.core.widget.CustomTextView) bindings[23];
        this.helpButton = (com.telteren.core.widget.CustomButton) bindings[24];
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here; slots 2 to 24 follow below, while slot 1 is a binding,
        // not a view.
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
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
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        ((View) bindings[21]).setTag(null);
        ((View) bindings[22]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Must come after toolbar is assigned, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flags the whole binding dirty; 0x2 is the bit above the one local field.
            mDirtyFlags = 0x2L;
        }
        // Forwards the full rebind to the toolbar, whose flags are separate.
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
        // Pending toolbar work makes the screen report pending even when mDirtyFlags is zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the bind so an invalidate arriving meanwhile is not lost.
            mDirtyFlags = 0;
        }
        // The only bind work; the trip and fare text views get their values from code that sets
        // them directly.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
