package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.telteren.core.widget.CustomTextView;

import app.LayoutIds;
import app.ViewIds;

/**
 * The earnings layout has three root-level rows in slots 0 to 2. Two of them hold the included
 * layouts.
 */
public class EarningsBinding2 extends EarningsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // There are 19 slots: three rows, three includes (slots 3, 4 and 18), and views in slots 5
        // to 17.
        includes = new ViewDataBinding.IncludedLayouts(19);
        // The bottom stats include sits inside the row in slot 1 and fills slot 4.
        includes.setIncludes(1, new String[]{"layout_earnings_bottom"}, new int[]{4}, new int[]{LayoutIds.layout_earnings_bottom});
        // The received-payment include sits inside the row in slot 2 and fills slot 3; the fare
        // breakdown follows it in the same row and fills slot 18.
        includes.setIncludes(2, new String[]{"layout_earnings_received_payment", "layout_earnings_fare_breakdown"}, new int[]{3, 18}, new int[]{LayoutIds.layout_earnings_received_payment, LayoutIds.layout_earnings_fare_breakdown});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.spinnerWeeks, 5);
        viewsWithIds.put(ViewIds.ivWeekPrev, 6);
        viewsWithIds.put(ViewIds.tvWeek, 7);
        viewsWithIds.put(ViewIds.tvTotal, 8);
        viewsWithIds.put(ViewIds.ivWeekNext, 9);
        viewsWithIds.put(ViewIds.barChart, 10);
        viewsWithIds.put(ViewIds.linRight, 11);
        viewsWithIds.put(ViewIds.tvTotalTrips, 12);
        viewsWithIds.put(ViewIds.linLeft, 13);
        viewsWithIds.put(ViewIds.tvOnlineTime, 14);
        viewsWithIds.put(ViewIds.linMiddle, 15);
        viewsWithIds.put(ViewIds.tvTotalCashCollected, 16);
        viewsWithIds.put(ViewIds.tvTotalFare, 17);
    }

    private final LinearLayout topRow;
    private final LinearLayout middleRow;
    private final LinearLayout bottomRow;

    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Earnings binding 2.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     */
    public EarningsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The slot count 19 is the highest slot (18) plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, includes, viewsWithIds));
    }

    private EarningsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 means two observed fields. The casts follow the base constructor order, not slot
        // order. For example, the bar chart is slot 10 but the first argument.
        super(bindingComponent, view, 2
                , (BarChart) bindings[10]
                , (app.databinding.OnlineStatsBinding) bindings[4]
                , (EarningsReceivedBinding) bindings[3]
                , (LayoutEarningsFareBreakdownBinding) bindings[18]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[11]
                , (AppCompatSpinner) bindings[5]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[7]
        );
        this.topRow = (LinearLayout) bindings[0];
        // All three row tags are cleared because each row is a root-level view of this binding.
        topRow.setTag(null);
        this.middleRow = (LinearLayout) bindings[1];
        middleRow.setTag(null);
        this.bottomRow = (LinearLayout) bindings[2];
        bottomRow.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The includes are executed after this binding's own flags are cleared.
        ViewDataBinding.executeBindingsOn(earningsReceivedPayment);
        ViewDataBinding.executeBindingsOn(fareBreakdown);
        ViewDataBinding.executeBindingsOn(earningsBottom);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // If any include has pending work, the whole binding reports pending.
        if (earningsReceivedPayment.hasPendingBindings()) {
            return true;
        }
        if (fareBreakdown.hasPendingBindings()) {
            return true;
        }
        if (earningsBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With two observed fields in bits 0 and 1, invalidate-all is bit 2, which gives 4.
            dirtyFlags = 4L;
        }
        earningsReceivedPayment.invalidateAll();
        fareBreakdown.invalidateAll();
        earningsBottom.invalidateAll();
        requestRebind();
    }

}
