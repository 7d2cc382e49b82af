/*
 * Holds final references to a ride-info layout's icon and six text views, set once by a subclass
 * constructor and never reassigned. It adds no binding logic of its own, so dirty tracking and
 * rebinds are left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RideInfoBindingBase extends ViewDataBinding {

    public final android.widget.ImageView ivIcon;
    public final com.telteren.core.widget.CustomTextView tvDescription;
    public final com.telteren.core.widget.CustomTextView tvDuration;
    public final com.telteren.core.widget.CustomTextView tvNoOfRides;
    public final com.telteren.core.widget.CustomTextView tvPrice;
    public final com.telteren.core.widget.CustomTextView tvSubtitle;
    public final com.telteren.core.widget.CustomTextView tvTitle;

    /**
     * Subclasses pass views positionally in this order, which is alphabetical by name; two text
     * views swapped here would still compile and bind the wrong view.
     */
    protected RideInfoBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivIcon
        , com.telteren.core.widget.CustomTextView tvDescription
        , com.telteren.core.widget.CustomTextView tvDuration
        , com.telteren.core.widget.CustomTextView tvNoOfRides
        , com.telteren.core.widget.CustomTextView tvPrice
        , com.telteren.core.widget.CustomTextView tvSubtitle
        , com.telteren.core.widget.CustomTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvDescription = tvDescription;
        this.tvDuration = tvDuration;
        this.tvNoOfRides = tvNoOfRides;
        this.tvPrice = tvPrice;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

}
