/*
 * Abstract binding for a receipt screen. It holds two image views, a main LinearLayout, an
 * included toolbar binding, twenty-one CustomTextViews and a plain View. A subclass maps the
 * inflated views into the constructor's parameters, and each is stored as a public final field so
 * callers can set text and images on it directly. The toolbar is a nested binding object rather
 * than a view, so the constructor also registers it as contained.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class RideReceiptBinding extends ViewDataBinding {

    public final AppCompatImageView driverImage;
    public final AppCompatImageView pickupIcon;
    public final LinearLayout mainLayout;
    /**
     * This is a binding, not a view; through setContainedBinding its rebinds follow this binding's
     * lifecycle.
     */
    public final ToolbarTitleBaseBinding toolbar;
    public final CustomTextView amountText;
    public final CustomTextView cabTypeText;
    public final CustomTextView dateTimeText;
    public final CustomTextView discountText;
    public final CustomTextView distanceText;
    public final CustomTextView driverNameText;
    public final CustomTextView dropOffText;
    public final CustomTextView durationText;
    public final CustomTextView helpText;
    public final CustomTextView paymentText;
    public final CustomTextView pickUpText;
    public final CustomTextView serviceTaxText;
    public final CustomTextView taxText;
    public final CustomTextView taxPlusText;
    public final CustomTextView timeDropOffText;
    public final CustomTextView timePickUpText;
    public final CustomTextView tripTotalText;
    public final CustomTextView totalText;
    public final CustomTextView totalCashText;
    public final CustomTextView tripFareText;
    public final CustomTextView tripIdText;
    public final View pickupLine;

    /**
     * Subclasses pass array slots in exactly this parameter order. Most parameters share the
     * CustomTextView type, so moving one would swap views between fields without any compile
     * error.
     */
    protected RideReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView driverImage, AppCompatImageView pickupIcon,
                                 LinearLayout mainLayout, ToolbarTitleBaseBinding toolbar,
                                 CustomTextView amountText, CustomTextView cabTypeText,
                                 CustomTextView dateTimeText, CustomTextView discountText,
                                 CustomTextView distanceText, CustomTextView driverNameText,
                                 CustomTextView dropOffText, CustomTextView durationText,
                                 CustomTextView helpText, CustomTextView paymentText,
                                 CustomTextView pickUpText, CustomTextView serviceTaxText,
                                 CustomTextView taxText, CustomTextView taxPlusText,
                                 CustomTextView timeDropOffText, CustomTextView timePickUpText,
                                 CustomTextView tripTotalText, CustomTextView totalText,
                                 CustomTextView totalCashText, CustomTextView tripFareText,
                                 CustomTextView tripIdText, View pickupLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driverImage = driverImage;
        this.pickupIcon = pickupIcon;
        this.mainLayout = mainLayout;
        this.toolbar = toolbar;
        // Makes this binding the toolbar's container, so rebind requests raised by the toolbar are
        // scheduled through this binding rather than on their own.
        setContainedBinding(
                toolbar);
        // The remaining assignments only store references; no listeners or tags are set on these
        // views here.
        this.amountText = amountText;
        this.cabTypeText = cabTypeText;
        this.dateTimeText = dateTimeText;
        this.discountText = discountText;
        this.distanceText = distanceText;
        this.driverNameText = driverNameText;
        this.dropOffText = dropOffText;
        this.durationText = durationText;
        this.helpText = helpText;
        this.paymentText = paymentText;
        this.pickUpText = pickUpText;
        this.serviceTaxText = serviceTaxText;
        this.taxText = taxText;
        this.taxPlusText = taxPlusText;
        this.timeDropOffText = timeDropOffText;
        this.timePickUpText = timePickUpText;
        this.tripTotalText = tripTotalText;
        this.totalText = totalText;
        this.totalCashText = totalCashText;
        this.tripFareText = tripFareText;
        this.tripIdText = tripIdText;
        this.pickupLine = pickupLine;
    }

}
