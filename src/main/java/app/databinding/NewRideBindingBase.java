/*
 * Holds final references to the new-ride screen's views: the main FrameLayout, the containers and
 * text views for a ride request's trip, addresses, passenger, fare and notes, and a progress bar.
 * A subclass finds the views and passes them to the constructor once; since the fields are final,
 * they are never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NewRideBindingBase extends ViewDataBinding {

    /**
     * Comes from slot 3 in the subclass; the FrameLayout that holds the map include is a different
     * view, slot 1, and is not exposed here.
     */
    public final android.widget.FrameLayout flMain;
    public final LinearLayout linCancelRide;
    public final LinearLayout llDropOffLocation;
    public final LinearLayout llNewRequest;
    public final LinearLayout llNotes;
    public final LinearLayout llPassenger;
    public final LinearLayout llTripInfo;
    public final android.widget.ProgressBar pbProgress;
    public final com.telteren.core.widget.CustomTextView tvDropOffLocation;
    public final com.telteren.core.widget.CustomTextView tvEstFare;
    public final com.telteren.core.widget.CustomTextView tvNotes;
    public final com.telteren.core.widget.CustomTextView tvPassengerName;
    public final com.telteren.core.widget.CustomTextView tvPickupAddress;
    public final com.telteren.core.widget.CustomTextView tvRemainDistance;
    public final com.telteren.core.widget.CustomTextView tvRemainMinutes;
    public final com.telteren.core.widget.CustomTextView tvTripType;

    /**
     * Parameters are ordered alphabetically by id name, and the subclass passes slots in this same
     * order; swapping two views of the same type still compiles but binds the wrong view.
     */
    protected NewRideBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout flMain
        , LinearLayout linCancelRide
        , LinearLayout llDropOffLocation
        , LinearLayout llNewRequest
        , LinearLayout llNotes
        , LinearLayout llPassenger
        , LinearLayout llTripInfo
        , android.widget.ProgressBar pbProgress
        , com.telteren.core.widget.CustomTextView tvDropOffLocation
        , com.telteren.core.widget.CustomTextView tvEstFare
        , com.telteren.core.widget.CustomTextView tvNotes
        , com.telteren.core.widget.CustomTextView tvPassengerName
        , com.telteren.core.widget.CustomTextView tvPickupAddress
        , com.telteren.core.widget.CustomTextView tvRemainDistance
        , com.telteren.core.widget.CustomTextView tvRemainMinutes
        , com.telteren.core.widget.CustomTextView tvTripType
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flMain = flMain;
        this.linCancelRide = linCancelRide;
        this.llDropOffLocation = llDropOffLocation;
        this.llNewRequest = llNewRequest;
        this.llNotes = llNotes;
        this.llPassenger = llPassenger;
        this.llTripInfo = llTripInfo;
        this.pbProgress = pbProgress;
        this.tvDropOffLocation = tvDropOffLocation;
        this.tvEstFare = tvEstFare;
        this.tvNotes = tvNotes;
        this.tvPassengerName = tvPassengerName;
        this.tvPickupAddress = tvPickupAddress;
        this.tvRemainDistance = tvRemainDistance;
        this.tvRemainMinutes = tvRemainMinutes;
        this.tvTripType = tvTripType;
    }

}
