/*
 * Holds typed references to six text views for a trip card, each stored in a public final field
 * that is set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class TripDetailsBindingBase extends ViewDataBinding {
    public final CustomTextView tvDestinationLocation;
    public final CustomTextView tvSeats;
    public final CustomTextView tvSourceLocation;
    public final CustomTextView tvStopsCount;
    public final CustomTextView tvTime;
    public final CustomTextView tvTitle;
    /**
     * All six parameters share one type, so a subclass must pass them in exactly this order; a
     * swap still compiles but gives a field the wrong view.
     */
    protected TripDetailsBindingBase(Object bindingComponent, View root, int localFieldCount
        , CustomTextView tvDestinationLocation
        , CustomTextView tvSeats
        , CustomTextView tvSourceLocation
        , CustomTextView tvStopsCount
        , CustomTextView tvTime
        , CustomTextView tvTitle
    ) {
        // No child binding is registered, since none of the fields is an included binding.
        super(bindingComponent, root, localFieldCount);
        this.tvDestinationLocation = tvDestinationLocation;
        this.tvSeats = tvSeats;
        this.tvSourceLocation = tvSourceLocation;
        this.tvStopsCount = tvStopsCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }


}
