/*
 * Holds final references to a trip-detail layout's header text, body container and text views for
 * the subheader, title, description, price, rides, duration and selection state, assigned once by
 * a subclass constructor. It has no binding logic of its own; flags and rebinds belong to
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TripDetailBindingBase extends ViewDataBinding {

    public final com.telteren.core.widget.CustomTextView tvHeader;
    public final LinearLayout linBody;
    public final com.telteren.core.widget.CustomTextView tvSubheader;
    public final com.telteren.core.widget.CustomTextView tvTitle;
    public final com.telteren.core.widget.CustomTextView tvDescription;
    public final com.telteren.core.widget.CustomTextView tvPrice;
    public final com.telteren.core.widget.CustomTextView tvNoOfRides;
    public final com.telteren.core.widget.CustomTextView tvDuration;
    public final com.telteren.core.widget.CustomTextView tvSelected;

    /**
     * Subclasses pass views by position in this order, which is not alphabetical: the header comes
     * first and the body LinearLayout second. A subclass must match it argument for argument,
     * since two swapped text views would still compile.
     */
    protected TripDetailBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.telteren.core.widget.CustomTextView tvHeader
        , LinearLayout linBody
        , com.telteren.core.widget.CustomTextView tvSubheader
        , com.telteren.core.widget.CustomTextView tvTitle
        , com.telteren.core.widget.CustomTextView tvDescription
        , com.telteren.core.widget.CustomTextView tvPrice
        , com.telteren.core.widget.CustomTextView tvNoOfRides
        , com.telteren.core.widget.CustomTextView tvDuration
        , com.telteren.core.widget.CustomTextView tvSelected
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvHeader = tvHeader;
        this.linBody = linBody;
        this.tvSubheader = tvSubheader;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.tvNoOfRides = tvNoOfRides;
        this.tvDuration = tvDuration;
        this.tvSelected = tvSelected;
    }

}
