/*
 * Holds final references to the cab-selection screen's views for code that uses them: the
 * start-trip button, the scroll view of cab types, the included toolbar binding, and the image,
 * container and text views for the shuttle details. A subclass finds the views and passes them to
 * the constructor once; since every field is final, the references never change afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CabSelectionBindingBase extends ViewDataBinding {

    /**
     * Set from the view with id btnStartTrip (slot 15 in the subclass); the field name differs
     * from the id, as does cabTypesView, which comes from dsvCabTypes.
     */
    public final com.telteren.core.widget.CustomButton startTripButton;
    public final com.yarolegovich.discretescrollview.DiscreteScrollView cabTypesView;
    /**
     * A nested binding rather than a view; the constructor links it to this binding as a child.
     */
    public final app.databinding.ToolbarBinding toolbarLayout;
    public final androidx.appcompat.widget.AppCompatImageView ivNavigation;
    public final LinearLayout llShuttleDetail;
    public final com.telteren.core.widget.CustomTextView tvBrandModel;
    public final com.telteren.core.widget.CustomTextView tvDistance;
    public final com.telteren.core.widget.CustomTextView tvDuration;
    public final com.telteren.core.widget.CustomTextView tvManufacturer;
    public final com.telteren.core.widget.CustomTextView tvNumberPlate;
    public final com.telteren.core.widget.CustomTextView tvRoute;
    public final com.telteren.core.widget.CustomTextView tvSeats;
    public final com.telteren.core.widget.CustomTextView tvStopsCount;
    public final com.telteren.core.widget.CustomTextView tvTime;
    public final com.telteren.core.widget.CustomTextView tvTitle;

    /**
     * Parameter order is the contract with subclasses, which pass views positionally;
     * localFieldCount is handed straight through to ViewDataBinding.
     */
    protected CabSelectionBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.telteren.core.widget.CustomButton startTripButton
        , com.yarolegovich.discretescrollview.DiscreteScrollView cabTypesView
        , app.databinding.ToolbarBinding toolbarLayout
        , androidx.appcompat.widget.AppCompatImageView ivNavigation
        , LinearLayout llShuttleDetail
        , com.telteren.core.widget.CustomTextView tvBrandModel
        , com.telteren.core.widget.CustomTextView tvDistance
        , com.telteren.core.widget.CustomTextView tvDuration
        , com.telteren.core.widget.CustomTextView tvManufacturer
        , com.telteren.core.widget.CustomTextView tvNumberPlate
        , com.telteren.core.widget.CustomTextView tvRoute
        , com.telteren.core.widget.CustomTextView tvSeats
        , com.telteren.core.widget.CustomTextView tvStopsCount
        , com.telteren.core.widget.CustomTextView tvTime
        , com.telteren.core.widget.CustomTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startTripButton = startTripButton;
        this.cabTypesView = cabTypesView;
        this.toolbarLayout = toolbarLayout;
        // Placed right after the assignment so the toolbar is linked before the subclass
        // constructor goes on to call invalidateAll, which reaches into it.
        setContainedBinding(this.toolbarLayout);
        this.ivNavigation = ivNavigation;
        this.llShuttleDetail = llShuttleDetail;
        this.tvBrandModel = tvBrandModel;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvManufacturer = tvManufacturer;
        this.tvNumberPlate = tvNumberPlate;
        this.tvRoute = tvRoute;
        this.tvSeats = tvSeats;
        this.tvStopsCount = tvStopsCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

}
