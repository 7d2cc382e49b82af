/*
 * Stores the weekly summary screen's views as public final fields, filled once in parameter order
 * by a subclass's constructor. It holds no binding logic and no nested binding, so nothing here
 * rebinds or updates the week. The arrows, totals and trip list are reached directly through these
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Weekly summary: the week title with its previous/next arrows, the totals and the list of the week's trips.
 */
public abstract class WeeklySummaryBinding extends ViewDataBinding {
    public final android.widget.LinearLayout errorAnchor;
    public final android.widget.ImageView ivWeekPrev;
    public final com.telteren.core.widget.CustomTextView tvWeekTitle;
    public final android.widget.ImageView ivWeekNext;
    public final com.telteren.core.widget.CustomTextView tvTotalEarning;
    public final com.telteren.core.widget.CustomTextView tvCompletedRides;
    public final com.telteren.core.widget.CustomTextView tvOnlineTime;
    public final com.telteren.core.widget.CustomTextView tvCashEarning;
    public final androidx.recyclerview.widget.RecyclerView rvTrips;

    /**
     * localFieldCount passes straight to ViewDataBinding, and every other parameter is stored into
     * the field of the same name, so a subclass must pass the views in exactly this order.
     */
    protected WeeklySummaryBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout errorAnchor
            , android.widget.ImageView ivWeekPrev
            , com.telteren.core.widget.CustomTextView tvWeekTitle
            , android.widget.ImageView ivWeekNext
            , com.telteren.core.widget.CustomTextView tvTotalEarning
            , com.telteren.core.widget.CustomTextView tvCompletedRides
            , com.telteren.core.widget.CustomTextView tvOnlineTime
            , com.telteren.core.widget.CustomTextView tvCashEarning
            , androidx.recyclerview.widget.RecyclerView rvTrips
    ) {
        super(bindingComponent, root, localFieldCount);
        this.errorAnchor = errorAnchor;
        this.ivWeekPrev = ivWeekPrev;
        this.tvWeekTitle = tvWeekTitle;
        this.ivWeekNext = ivWeekNext;
        this.tvTotalEarning = tvTotalEarning;
        this.tvCompletedRides = tvCompletedRides;
        this.tvOnlineTime = tvOnlineTime;
        this.tvCashEarning = tvCashEarning;
        this.rvTrips = rvTrips;
    }
}
