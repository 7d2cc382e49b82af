/*
 * Holds typed references to the views of one trip row: a done control, a passenger layout and
 * seven text views. A subclass maps them from its layout and passes them in; each field is public,
 * final and set once, and no child binding is registered because none of them is an included
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class TripItemBindingBase extends ViewDataBinding {
    public final CustomTextView btnDone;
    public final LinearLayout linPassenger;
    public final CustomTextView tvAmount;
    public final CustomTextView tvDateTime;
    public final CustomTextView tvDropOffLocation;
    public final CustomTextView tvName;
    public final CustomTextView tvPickUpLocation;
    public final CustomTextView tvTimeDropOffLocation;
    public final CustomTextView tvTripId;
    /**
     * The done control is typed as a text view, and eight of the nine parameters share that type,
     * so argument order alone decides which view lands in which field.
     */
    protected TripItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , CustomTextView btnDone
        , LinearLayout linPassenger
        , CustomTextView tvAmount
        , CustomTextView tvDateTime
        , CustomTextView tvDropOffLocation
        , CustomTextView tvName
        , CustomTextView tvPickUpLocation
        , CustomTextView tvTimeDropOffLocation
        , CustomTextView tvTripId
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnDone = btnDone;
        this.linPassenger = linPassenger;
        this.tvAmount = tvAmount;
        this.tvDateTime = tvDateTime;
        this.tvDropOffLocation = tvDropOffLocation;
        this.tvName = tvName;
        this.tvPickUpLocation = tvPickUpLocation;
        this.tvTimeDropOffLocation = tvTimeDropOffLocation;
        this.tvTripId = tvTripId;
    }


}
