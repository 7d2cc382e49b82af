/*
 * Holds the views of one stop row as public final fields. The row has a main layout, a stop image,
 * name, distance, pickup and drop counts, an arrival time and an overlay view. The protected
 * constructor only stores these views and registers no included binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StopItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llMain;
    public final com.telteren.core.widget.CustomTextView tvArrivalTime;
    public final com.telteren.core.widget.CustomTextView tvDistance;
    public final com.telteren.core.widget.CustomTextView tvDropCount;
    public final com.telteren.core.widget.CustomTextView tvPickupCount;
    public final com.telteren.core.widget.CustomTextView tvStopName;
    public final android.view.View viewDisableLayout;
    public final android.widget.ImageView viewStop;
    /**
     * Five of the arguments are text views of one type, so only the declared order keeps the name,
     * distance, counts and time in the right fields.
     */
    protected StopItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llMain
        , com.telteren.core.widget.CustomTextView tvArrivalTime
        , com.telteren.core.widget.CustomTextView tvDistance
        , com.telteren.core.widget.CustomTextView tvDropCount
        , com.telteren.core.widget.CustomTextView tvPickupCount
        , com.telteren.core.widget.CustomTextView tvStopName
        , android.view.View viewDisableLayout
        , android.widget.ImageView viewStop
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llMain = llMain;
        this.tvArrivalTime = tvArrivalTime;
        this.tvDistance = tvDistance;
        this.tvDropCount = tvDropCount;
        this.tvPickupCount = tvPickupCount;
        this.tvStopName = tvStopName;
        this.viewDisableLayout = viewDisableLayout;
        this.viewStop = viewStop;
    }
}
