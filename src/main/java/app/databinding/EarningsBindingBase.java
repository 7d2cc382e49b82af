/*
 * Holds final references to the earnings screen's views and its two included bindings, filled once
 * by a subclass constructor. Each included binding is linked to this one as a child right after it
 * is stored, before the constructor returns to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EarningsBindingBase extends ViewDataBinding {

    /**
     * Bound to slot 4 of the subclass's view array, the layout_earnings_bottom include; its type
     * is OnlineStatsBinding despite the field name.
     */
    public final app.databinding.OnlineStatsBinding layoutEarningsBottom;
    /**
     * Bound to slot 3, the layout_earnings_received_payment include.
     */
    public final app.databinding.EarningsReceivedBinding layoutEarningsReceivedPayment;
    public final LinearLayout linLeft;
    public final LinearLayout linMiddle;
    public final com.telteren.core.widget.CustomTextView tvDate;
    public final com.telteren.core.widget.CustomTextView tvOnlineTime;
    public final com.telteren.core.widget.CustomTextView tvTotal;
    public final com.telteren.core.widget.CustomTextView tvTotalCashCollected;
    public final com.telteren.core.widget.CustomTextView tvTotalFare;
    public final com.telteren.core.widget.CustomTextView tvTotalTrips;

    /**
     * Subclasses pass views positionally, so this parameter order must match their argument lists;
     * two swapped text views would still compile.
     */
    protected EarningsBindingBase(Object bindingComponent, View root, int localFieldCount
        , app.databinding.OnlineStatsBinding layoutEarningsBottom
        , app.databinding.EarningsReceivedBinding layoutEarningsReceivedPayment
        , LinearLayout linLeft
        , LinearLayout linMiddle
        , com.telteren.core.widget.CustomTextView tvDate
        , com.telteren.core.widget.CustomTextView tvOnlineTime
        , com.telteren.core.widget.CustomTextView tvTotal
        , com.telteren.core.widget.CustomTextView tvTotalCashCollected
        , com.telteren.core.widget.CustomTextView tvTotalFare
        , com.telteren.core.widget.CustomTextView tvTotalTrips
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutEarningsBottom = layoutEarningsBottom;
        setContainedBinding(this.layoutEarningsBottom);
        this.layoutEarningsReceivedPayment = layoutEarningsReceivedPayment;
        setContainedBinding(this.layoutEarningsReceivedPayment);
        this.linLeft = linLeft;
        this.linMiddle = linMiddle;
        this.tvDate = tvDate;
        this.tvOnlineTime = tvOnlineTime;
        this.tvTotal = tvTotal;
        this.tvTotalCashCollected = tvTotalCashCollected;
        this.tvTotalFare = tvTotalFare;
        this.tvTotalTrips = tvTotalTrips;
    }

}
