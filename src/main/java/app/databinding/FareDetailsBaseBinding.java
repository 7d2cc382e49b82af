/*
 * Holds references to every amount and label view of the fare details dialog so the code that
 * opens it can write each charge and the total directly. Several rows have a separate label view,
 * so the wording of a row and its figure are set independently. The concrete subclass supplies all
 * nineteen views once the layout is inflated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Fare details dialog of an outstation trip: package fare, allowance, night charge, extra distance and time, tolls, extra charges, tax, discount and the total.
 */
public abstract class FareDetailsBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    /**
     * This is the only container exposed here, so extra charges are the one section that can be
     * shown or hidden as a whole rather than view by view.
     */
    public final android.widget.LinearLayout linExtraCharges;
    public final com.telteren.core.widget.CustomTextView tvDiscount;
    public final com.telteren.core.widget.CustomTextView tvDiscountType;
    public final com.telteren.core.widget.CustomTextView tvExtraKmAmount;
    public final com.telteren.core.widget.CustomTextView tvDistanceLabel;
    public final com.telteren.core.widget.CustomTextView tvDriverAllowance;
    public final com.telteren.core.widget.CustomTextView tvExtraCharge;
    public final com.telteren.core.widget.CustomTextView tvExtraChargesLabel;
    public final com.telteren.core.widget.CustomTextView tvPaymentMode;
    public final com.telteren.core.widget.CustomTextView tvPerNightCharge;
    public final com.telteren.core.widget.CustomTextView tvPromoCode;
    public final com.telteren.core.widget.CustomTextView tvGovTax;
    public final com.telteren.core.widget.CustomTextView tvExtraTimeAmount;
    public final com.telteren.core.widget.CustomTextView tvTimeLabel;
    public final com.telteren.core.widget.CustomTextView tvTollsAmount;
    public final com.telteren.core.widget.CustomTextView tvTollsAmountLable;
    /**
     * The class does not add up the charge views, so whatever writes the rows must also decide
     * what the total shows.
     */
    public final com.telteren.core.widget.CustomTextView tvTotalFare;
    public final com.telteren.core.widget.CustomTextView tvPackageFare;

    /**
     * Apart from btnClose and linExtraCharges, all seventeen parameters are CustomTextView, so
     * only their position tells them apart. A subclass must pass them in exactly this order, or
     * amounts land in the wrong rows with no error at compile time or at run time.
     */
    protected FareDetailsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView btnClose
            , android.widget.LinearLayout linExtraCharges
            , com.telteren.core.widget.CustomTextView tvDiscount
            , com.telteren.core.widget.CustomTextView tvDiscountType
            , com.telteren.core.widget.CustomTextView tvExtraKmAmount
            , com.telteren.core.widget.CustomTextView tvDistanceLabel
            , com.telteren.core.widget.CustomTextView tvDriverAllowance
            , com.telteren.core.widget.CustomTextView tvExtraCharge
            , com.telteren.core.widget.CustomTextView tvExtraChargesLabel
            , com.telteren.core.widget.CustomTextView tvPaymentMode
            , com.telteren.core.widget.CustomTextView tvPerNightCharge
            , com.telteren.core.widget.CustomTextView tvPromoCode
            , com.telteren.core.widget.CustomTextView tvGovTax
            , com.telteren.core.widget.CustomTextView tvExtraTimeAmount
            , com.telteren.core.widget.CustomTextView tvTimeLabel
            , com.telteren.core.widget.CustomTextView tvTollsAmount
            , com.telteren.core.widget.CustomTextView tvTollsAmountLable
            , com.telteren.core.widget.CustomTextView tvTotalFare
            , com.telteren.core.widget.CustomTextView tvPackageFare
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.linExtraCharges = linExtraCharges;
        this.tvDiscount = tvDiscount;
        this.tvDiscountType = tvDiscountType;
        this.tvExtraKmAmount = tvExtraKmAmount;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvDriverAllowance = tvDriverAllowance;
        this.tvExtraCharge = tvExtraCharge;
        this.tvExtraChargesLabel = tvExtraChargesLabel;
        this.tvPaymentMode = tvPaymentMode;
        this.tvPerNightCharge = tvPerNightCharge;
        this.tvPromoCode = tvPromoCode;
        this.tvGovTax = tvGovTax;
        this.tvExtraTimeAmount = tvExtraTimeAmount;
        this.tvTimeLabel = tvTimeLabel;
        this.tvTollsAmount = tvTollsAmount;
        this.tvTollsAmountLable = tvTollsAmountLable;
        this.tvTotalFare = tvTotalFare;
        this.tvPackageFare = tvPackageFare;
    }
}
