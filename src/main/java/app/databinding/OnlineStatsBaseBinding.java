/*
 * Holds two LinearLayout containers and five text views of an online stats layout in public final
 * fields. A subclass resolves them and passes them, layouts first, to the protected constructor,
 * which stores each one once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class OnlineStatsBaseBinding extends ViewDataBinding {

    public final LinearLayout ratingLayout;
    public final LinearLayout timeBasedLayout;
    public final CustomTextView priceText;
    public final CustomTextView ratingText;
    public final CustomTextView timeOnlineText;
    public final CustomTextView titleText;
    public final CustomTextView totalMinimumRidesText;

    /**
     * The five text views share one type, so the caller's order is the only thing that sends each
     * view to the right field. A swapped pair still compiles.
     */
    protected OnlineStatsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout ratingLayout,
                                     LinearLayout timeBasedLayout,
                                     CustomTextView priceText,
                                     CustomTextView ratingText,
                                     CustomTextView timeOnlineText,
                                     CustomTextView titleText,
                                     CustomTextView totalMinimumRidesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingLayout = ratingLayout;
        this.timeBasedLayout = timeBasedLayout;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.timeOnlineText = timeOnlineText;
        this.titleText = titleText;
        this.totalMinimumRidesText = totalMinimumRidesText;
    }

}
