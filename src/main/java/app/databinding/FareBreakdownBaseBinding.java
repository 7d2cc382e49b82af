/*
 * Holds the close icon, five LinearLayout containers and twenty-one text views of a fare breakdown
 * layout in public final fields. A subclass resolves all twenty-seven views and passes them to the
 * protected constructor, which stores each one once. Fields and parameters are grouped by view
 * type (image, layouts, texts) and sorted alphabetically within each group. A caller must keep
 * that order, because the compiler cannot tell same-typed views apart.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class FareBreakdownBaseBinding extends ViewDataBinding {

    /**
     * The only image view. It is passed first among the views, straight after the three
     * ViewDataBinding arguments.
     */
    public final AppCompatImageView closeIcon;
    /**
     * The five containers are separate fields from the text views stored below, so a container and
     * the texts inside it can be reached independently.
     */
    public final LinearLayout cancellationChargesLayout;
    public final LinearLayout distanceLayout;
    public final LinearLayout extraChargesLayout;
    public final LinearLayout timeLayout;
    public final LinearLayout tollsLayout;
    /**
     * Several values have a matching label field: distance and distanceLabel, time and timeLabel,
     * tolls and tollsLabel, extraCharges and extraChargesLabel, cancellationCharges and
     * cancellationChargesLabel, and minimumFare and minimumFareLabel. By contrast, baseFareLabel
     * has no value field of the same stem.
     */
    public final CustomTextView baseFareLabel;
    public final CustomTextView cancellationCharges;
    public final CustomTextView cancellationChargesLabel;
    public final CustomTextView discountAmount;
    public final CustomTextView discountType;
    public final CustomTextView distance;
    public final CustomTextView distanceLabel;
    public final CustomTextView extraCharges;
    public final CustomTextView extraChargesLabel;
    public final CustomTextView minimumFare;
    public final CustomTextView minimumFareLabel;
    /**
     * paymentMode, promoCode, surgeApplied and tax have no label field and no container of their
     * own here.
     */
    public final CustomTextView paymentMode;
    public final CustomTextView promoCode;
    public final CustomTextView surgeApplied;
    public final CustomTextView tax;
    public final CustomTextView time;
    public final CustomTextView timeLabel;
    public final CustomTextView tolls;
    public final CustomTextView tollsLabel;
    public final CustomTextView total;
    public final CustomTextView tripFare;

    /**
     * Takes twenty-seven views in field order. Twenty-one of the parameters are CustomTextView, so
     * a misordered call still compiles and silently binds one text view in place of another. The
     * only guard is the order kept by the caller, as traced in FareDetailsBinding2.
     */
    protected FareBreakdownBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatImageView closeIcon,
                                       LinearLayout cancellationChargesLayout,
                                       LinearLayout distanceLayout,
                                       LinearLayout extraChargesLayout,
                                       LinearLayout timeLayout,
                                       LinearLayout tollsLayout,
                                       CustomTextView baseFareLabel,
                                       CustomTextView cancellationCharges,
                                       CustomTextView cancellationChargesLabel,
                                       CustomTextView discountAmount,
                                       CustomTextView discountType,
                                       CustomTextView distance,
                                       CustomTextView distanceLabel,
                                       CustomTextView extraCharges,
                                       CustomTextView extraChargesLabel,
                                       CustomTextView minimumFare,
                                       CustomTextView minimumFareLabel,
                                       CustomTextView paymentMode,
                                       CustomTextView promoCode,
                                       CustomTextView surgeApplied,
                                       CustomTextView tax,
                                       CustomTextView time,
                                       CustomTextView timeLabel,
                                       CustomTextView tolls,
                                       CustomTextView tollsLabel,
                                       CustomTextView total,
                                       CustomTextView tripFare) {
        // The superclass is initialised first, then each view is stored. No argument is read or
        // checked here, so a null view passes through and only fails when a caller uses that
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.cancellationChargesLayout = cancellationChargesLayout;
        this.distanceLayout = distanceLayout;
        this.extraChargesLayout = extraChargesLayout;
        this.timeLayout = timeLayout;
        this.tollsLayout = tollsLayout;
        this.baseFareLabel = baseFareLabel;
        this.cancellationCharges = cancellationCharges;
        this.cancellationChargesLabel = cancellationChargesLabel;
        this.discountAmount = discountAmount;
        this.discountType = discountType;
        this.distance = distance;
        this.distanceLabel = distanceLabel;
        this.extraCharges = extraCharges;
        this.extraChargesLabel = extraChargesLabel;
        this.minimumFare = minimumFare;
        this.minimumFareLabel = minimumFareLabel;
        this.paymentMode = paymentMode;
        this.promoCode = promoCode;
        this.surgeApplied = surgeApplied;
        this.tax = tax;
        this.time = time;
        this.timeLabel = timeLabel;
        this.tolls = tolls;
        this.tollsLabel = tollsLabel;
        this.total = total;
        this.tripFare = tripFare;
    }

}
