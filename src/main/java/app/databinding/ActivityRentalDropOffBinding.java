/*
 * Holds typed references to the views of the rental drop-off screen: the rider's photo and name,
 * the drop-off place with distance and time away, the folding trip-detail and notes sections, and
 * the action views. It is abstract and does no view lookup, tag clearing or dirty-flag handling
 * itself. Whoever extends it must find each view first and pass it to the protected constructor,
 * which stores each one in a public final field and hands the binding component, root and local
 * field count to ViewDataBinding. Because the fields are final, they are set once, during
 * construction, and cannot be swapped later.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Rental drop-off screen: the rider, the drop-off place, the folding trip details and the call, chat, message, navigate, toll, SOS and complete-trip actions.
 */
public abstract class ActivityRentalDropOffBinding extends ViewDataBinding {
    /**
     * The complete-trip action is a CustomTextView rather than a button, so it needs no
     * button-specific setup.
     */
    public final com.telteren.core.widget.CustomTextView btnCompleteTrip;
    public final androidx.cardview.widget.CardView destinationLayout;
    public final androidx.cardview.widget.CardView cvNavigate;
    public final android.widget.ImageView ivCall;
    public final androidx.appcompat.widget.AppCompatImageView ivArrow;
    public final androidx.cardview.widget.CardView ivToll;
    public final android.widget.ImageView ivUser;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout llTripDetails;
    public final android.widget.LinearLayout llNotes;
    public final android.widget.LinearLayout llSOS;
    public final android.widget.LinearLayout llTripInfo;
    public final com.telteren.core.widget.CustomTextView tvChat;
    public final com.telteren.core.widget.CustomTextView tvDistance;
    public final com.telteren.core.widget.CustomTextView tvDropOffLocation;
    public final com.telteren.core.widget.CustomTextView tvMessage;
    public final com.telteren.core.widget.CustomTextView tvUserName;
    public final com.telteren.core.widget.CustomTextView tvNavigate;
    public final com.telteren.core.widget.CustomTextView tvNotes;
    public final com.telteren.core.widget.CustomTextView tvTimeAway;
    /**
     * A plain View, so any View from the layout fits here.
     */
    public final android.view.View tripInfoDivider;

    /**
     * Parameters must be given in this exact order; they are all of a few shared types, so a swap
     * of two same-typed views compiles but puts them in the wrong fields.
     */
    protected ActivityRentalDropOffBinding(Object bindingComponent, View root, int localFieldCount
            , com.telteren.core.widget.CustomTextView btnCompleteTrip
            , androidx.cardview.widget.CardView destinationLayout
            , androidx.cardview.widget.CardView cvNavigate
            , android.widget.ImageView ivCall
            , androidx.appcompat.widget.AppCompatImageView ivArrow
            , androidx.cardview.widget.CardView ivToll
            , android.widget.ImageView ivUser
            , android.widget.LinearLayout llBottom
            , android.widget.LinearLayout llTripDetails
            , android.widget.LinearLayout llNotes
            , android.widget.LinearLayout llSOS
            , android.widget.LinearLayout llTripInfo
            , com.telteren.core.widget.CustomTextView tvChat
            , com.telteren.core.widget.CustomTextView tvDistance
            , com.telteren.core.widget.CustomTextView tvDropOffLocation
            , com.telteren.core.widget.CustomTextView tvMessage
            , com.telteren.core.widget.CustomTextView tvUserName
            , com.telteren.core.widget.CustomTextView tvNavigate
            , com.telteren.core.widget.CustomTextView tvNotes
            , com.telteren.core.widget.CustomTextView tvTimeAway
            , android.view.View tripInfoDivider
    ) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size its per-field
        // tracking; no argument is checked, and a null view is stored as is.
        super(bindingComponent, root, localFieldCount);
        this.btnCompleteTrip = btnCompleteTrip;
        this.destinationLayout = destinationLayout;
        this.cvNavigate = cvNavigate;
        this.ivCall = ivCall;
        this.ivArrow = ivArrow;
        this.ivToll = ivToll;
        this.ivUser = ivUser;
        this.llBottom = llBottom;
        this.llTripDetails = llTripDetails;
        this.llNotes = llNotes;
        this.llSOS = llSOS;
        this.llTripInfo = llTripInfo;
        this.tvChat = tvChat;
        this.tvDistance = tvDistance;
        this.tvDropOffLocation = tvDropOffLocation;
        this.tvMessage = tvMessage;
        this.tvUserName = tvUserName;
        this.tvNavigate = tvNavigate;
        this.tvNotes = tvNotes;
        this.tvTimeAway = tvTimeAway;
        this.tripInfoDivider = tripInfoDivider;
    }
}
