package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.telteren.core.widget.CustomTextView;

/**
 * The type Earnings base binding.
 */
public abstract class EarningsBaseBinding extends ViewDataBinding {
    /**
     * The Bar chart.
     */
    public final BarChart barChart;
    /**
     * The Earnings bottom.
     */
    public final OnlineStatsBinding earningsBottom;
    /**
     * The Earnings received payment.
     */
    public final EarningsReceivedBinding earningsReceivedPayment;
    /**
     * The Fare breakdown.
     */
    public final LayoutEarningsFareBreakdownBinding fareBreakdown;
    /**
     * The Next week button.
     */
    public final ImageView nextWeekButton;
    /**
     * The Previous week button.
     */
    public final ImageView previousWeekButton;
    /**
     * The Left column.
     */
    public final LinearLayout leftColumn;
    /**
     * The Middle column.
     */
    public final LinearLayout middleColumn;
    /**
     * The Right column.
     */
    public final LinearLayout rightColumn;
    /**
     * The Week spinner.
     */
    public final AppCompatSpinner weekSpinner;
    /**
     * The Online time text.
     */
    public final CustomTextView onlineTimeText;
    /**
     * The Total text.
     */
    public final CustomTextView totalText;
    /**
     * The Total cash collected text.
     */
    public final CustomTextView totalCashCollectedText;
    /**
     * The Total fare text.
     */
    public final CustomTextView totalFareText;
    /**
     * The Total trips text.
     */
    public final CustomTextView totalTripsText;
    /**
     * The Week text.
     */
    public final CustomTextView weekText;

    /**
     * Instantiates a new Earnings base binding.
     *
     * @param bindingComponent          the binding component
     * @param view                      the view
     * @param localFieldCount           the local field count
     * @param barChart                  the bar chart
     * @param earningsBottom            the earnings bottom
     * @param earningsReceivedPayment   the earnings received payment
     * @param fareBreakdown             the fare breakdown
     * @param nextWeekButton            the next week button
     * @param previousWeekButton        the previous week button
     * @param leftColumn                the left column
     * @param middleColumn              the middle column
     * @param rightColumn               the right column
     * @param weekSpinner               the week spinner
     * @param onlineTimeText            the online time text
     * @param totalText                 the total text
     * @param totalCashCollectedText    the total cash collected text
     * @param totalFareText             the total fare text
     * @param totalTripsText            the total trips text
     * @param weekText                  the week text
     */
    protected EarningsBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                  BarChart barChart
            , OnlineStatsBinding earningsBottom
            , EarningsReceivedBinding earningsReceivedPayment
            , LayoutEarningsFareBreakdownBinding fareBreakdown
            , ImageView nextWeekButton
            , ImageView previousWeekButton
            , LinearLayout leftColumn
            , LinearLayout middleColumn
            , LinearLayout rightColumn
            , AppCompatSpinner weekSpinner
            , CustomTextView onlineTimeText
            , CustomTextView totalText
            , CustomTextView totalCashCollectedText
            , CustomTextView totalFareText
            , CustomTextView totalTripsText
            , CustomTextView weekText) {
        // The three included bindings are registered through setContainedBinding so they follow this
        // binding's lifecycle. The plain views are only stored.
        super(bindingComponent, view, localFieldCount);
        this.barChart = barChart;
        this.earningsBottom = earningsBottom;
        // earningsBottom is an included layout, so it is registered as a child binding rather than
        // only stored.
        setContainedBinding(this.earningsBottom);
        this.earningsReceivedPayment = earningsReceivedPayment;
        // The same applies to the received-payment and fare-breakdown includes. Any subclass must
        // execute and invalidate all three children, as EarningsBinding2 does.
        setContainedBinding(this.earningsReceivedPayment);
        this.fareBreakdown = fareBreakdown;
        setContainedBinding(this.fareBreakdown);
        this.nextWeekButton = nextWeekButton;
        this.previousWeekButton = previousWeekButton;
        this.leftColumn = leftColumn;
        this.middleColumn = middleColumn;
        this.rightColumn = rightColumn;
        this.weekSpinner = weekSpinner;
        this.onlineTimeText = onlineTimeText;
        this.totalText = totalText;
        this.totalCashCollectedText = totalCashCollectedText;
        this.totalFareText = totalFareText;
        this.totalTripsText = totalTripsText;
        this.weekText = weekText;
    }
}
