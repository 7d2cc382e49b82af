/*
 * Declares one public final field per fare line, plus the close button. The protected constructor
 * stores whatever views a subclass passes, in parameter order. No values are bound; screen code
 * fills the texts and handles the button through these fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Rental receipt dialog: the fare lines and the close button.
 */
public abstract class DialogRentalReceiptBinding extends ViewDataBinding {
    public final com.telteren.core.widget.CustomTextView tvPackageFare;
    public final com.telteren.core.widget.CustomTextView tvDistanceFare;
    public final com.telteren.core.widget.CustomTextView tvTimeFare;
    public final com.telteren.core.widget.CustomTextView tvTollsAmount;
    public final com.telteren.core.widget.CustomTextView tvExtraCharge;
    public final com.telteren.core.widget.CustomTextView tvGovTax;
    public final com.telteren.core.widget.CustomTextView tvDiscount;
    public final com.telteren.core.widget.CustomTextView tvTotalFare;
    public final com.telteren.core.widget.CustomButton btnClose;

    /**
     * Parameters are assigned by position, so a subclass that swaps two views of the same type
     * would still compile and fill the wrong fields.
     */
    protected DialogRentalReceiptBinding(Object bindingComponent, View root, int localFieldCount
            , com.telteren.core.widget.CustomTextView tvPackageFare
            , com.telteren.core.widget.CustomTextView tvDistanceFare
            , com.telteren.core.widget.CustomTextView tvTimeFare
            , com.telteren.core.widget.CustomTextView tvTollsAmount
            , com.telteren.core.widget.CustomTextView tvExtraCharge
            , com.telteren.core.widget.CustomTextView tvGovTax
            , com.telteren.core.widget.CustomTextView tvDiscount
            , com.telteren.core.widget.CustomTextView tvTotalFare
            , com.telteren.core.widget.CustomButton btnClose
    ) {
        // localFieldCount is passed through unchanged; DialogRentalReceiptBinding2 gives 0.
        super(bindingComponent, root, localFieldCount);
        this.tvPackageFare = tvPackageFare;
        this.tvDistanceFare = tvDistanceFare;
        this.tvTimeFare = tvTimeFare;
        this.tvTollsAmount = tvTollsAmount;
        this.tvExtraCharge = tvExtraCharge;
        this.tvGovTax = tvGovTax;
        this.tvDiscount = tvDiscount;
        this.tvTotalFare = tvTotalFare;
        this.btnClose = btnClose;
    }
}
