/*
 * Keeps references to the views of the driver's incentive panel so screen code can write each
 * value, its target and its tick without searching the view tree. Each stat is shown as three text
 * views, the value, a slash and the target. The concrete subclass supplies all of them through the
 * protected constructor once the layout is inflated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Incentive targets of a driver: trips, online hours and rating, each with its value, target and a tick when reached.
 */
public abstract class DriverStatsBaseBinding extends ViewDataBinding {
    /**
     * The tick images are declared first, third, second, and the constructor takes them in that
     * same order, not in numeric order.
     */
    public final android.widget.ImageView firstTickImage;
    public final android.widget.ImageView thirdTickImage;
    public final android.widget.ImageView secondTickImage;
    /**
     * The rating row is the only row whose container is exposed, so it is the one row screen code
     * can show or hide as a whole.
     */
    public final android.widget.LinearLayout ratingLayout;
    public final com.telteren.core.widget.CustomTextView ratingText;
    public final com.telteren.core.widget.CustomTextView ratingSlashText;
    public final com.telteren.core.widget.CustomTextView ratingTargetText;
    public final com.telteren.core.widget.CustomTextView tripsTargetText;
    public final com.telteren.core.widget.CustomTextView onlineHoursText;
    public final com.telteren.core.widget.CustomTextView onlineHoursSlashText;
    public final com.telteren.core.widget.CustomTextView onlineHoursTargetText;
    public final com.telteren.core.widget.CustomTextView tripsText;
    public final com.telteren.core.widget.CustomTextView tripsSlashText;

    /**
     * Thirteen views arrive by position, and ten of them are CustomTextView, so a subclass that
     * swaps two of those arguments still compiles and writes trip figures into the rating or hours
     * views. The argument order must follow this parameter list exactly.
     */
    protected DriverStatsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView firstTickImage
            , android.widget.ImageView thirdTickImage
            , android.widget.ImageView secondTickImage
            , android.widget.LinearLayout ratingLayout
            , com.telteren.core.widget.CustomTextView ratingText
            , com.telteren.core.widget.CustomTextView ratingSlashText
            , com.telteren.core.widget.CustomTextView ratingTargetText
            , com.telteren.core.widget.CustomTextView tripsTargetText
            , com.telteren.core.widget.CustomTextView onlineHoursText
            , com.telteren.core.widget.CustomTextView onlineHoursSlashText
            , com.telteren.core.widget.CustomTextView onlineHoursTargetText
            , com.telteren.core.widget.CustomTextView tripsText
            , com.telteren.core.widget.CustomTextView tripsSlashText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstTickImage = firstTickImage;
        this.thirdTickImage = thirdTickImage;
        this.secondTickImage = secondTickImage;
        this.ratingLayout = ratingLayout;
        this.ratingText = ratingText;
        this.ratingSlashText = ratingSlashText;
        this.ratingTargetText = ratingTargetText;
        this.tripsTargetText = tripsTargetText;
        this.onlineHoursText = onlineHoursText;
        this.onlineHoursSlashText = onlineHoursSlashText;
        this.onlineHoursTargetText = onlineHoursTargetText;
        this.tripsText = tripsText;
        this.tripsSlashText = tripsSlashText;
    }
}
