/*
 * Abstract holder for the views of the drop-off layout. Every field is final and set once by the
 * protected constructor, and a subclass decides by argument position which view goes into each.
 * Several fields may be given the same view, as ActivityDropOffBinding2 does, so a change made
 * through one name shows under the others too. There is no binding logic here; dirty flags and
 * rebinds belong to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Drop-off screen of a ride: the passenger, the destination, the trip details that fold away, and the call, chat, message, navigate, toll, SOS and complete-trip actions.
 */
public abstract class ActivityDropOffBinding extends ViewDataBinding {
    /**
     * In ActivityDropOffBinding2 rootLayout, rootView and container come from slots 1, 2 and 3,
     * and only container is found by id.
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.FrameLayout rootView;
    public final android.widget.FrameLayout container;
    public final android.widget.LinearLayout headerLayout;
    /**
     * overlayView, viewHiddenOnCollapse and collapsibleSection all receive slot 34 in
     * ActivityDropOffBinding2, so hiding one hides all three.
     */
    public final android.view.View overlayView;
    public final android.view.View viewHiddenOnCollapse;
    public final android.view.View collapsibleSection;
    /**
     * ivPassenger and ivUser share slot 9, and tvPassengerName and tvName share slot 11, so either
     * name of a pair reaches the same view.
     */
    public final android.widget.LinearLayout llPassengerInfo;
    public final android.widget.ImageView ivPassenger;
    public final android.widget.ImageView ivUser;
    public final com.telteren.core.widget.CustomTextView tvPassengerName;
    public final com.telteren.core.widget.CustomTextView tvName;
    /**
     * llPassengerActions and llContact (slots 13 and 14) are found by binding tag, while ivCall,
     * tvChat and tvMessage (15 to 17) are found by id.
     */
    public final android.widget.LinearLayout llPassengerActions;
    public final android.widget.LinearLayout llContact;
    public final android.widget.ImageView ivCall;
    public final com.telteren.core.widget.CustomTextView tvChat;
    public final com.telteren.core.widget.CustomTextView tvMessage;
    public final android.widget.LinearLayout llActions;
    /**
     * tvDestination, tvDropOffLocation and tvDropLocation are one text view (slot 21), so text set
     * through any of them replaces what the others show.
     */
    public final android.widget.LinearLayout llDestination;
    public final com.telteren.core.widget.CustomTextView tvDestination;
    public final com.telteren.core.widget.CustomTextView tvDropOffLocation;
    public final com.telteren.core.widget.CustomTextView tvDropLocation;
    /**
     * clDropOff, llNavigate and clNavigate are three separate layouts (slots 23 to 25); of this
     * row only tvNavigate (26) has an id.
     */
    public final android.widget.LinearLayout clDropOff;
    public final android.widget.LinearLayout llNavigate;
    public final android.widget.LinearLayout clNavigate;
    public final com.telteren.core.widget.CustomTextView tvNavigate;
    /**
     * llTripInfo (slot 27) is found by id, while ivArrow, ivExpand and ivExpandArrow are all slot
     * 28, so a change to one image shows on all three.
     */
    public final android.widget.LinearLayout llTripInfo;
    public final android.widget.ImageView ivArrow;
    public final android.widget.ImageView ivExpand;
    public final android.widget.ImageView ivExpandArrow;
    /**
     * llDetailsWrapper is slot 34 as well, the same view as the overlay fields, and llDetails and
     * llTripDetails are both slot 31.
     */
    public final android.view.View llDetailsWrapper;
    public final android.widget.LinearLayout llDetails;
    public final android.widget.LinearLayout llTripDetails;
    /**
     * The three dividers are slot 34 too, so seven fields in all name that one view.
     */
    public final android.view.View viewDivider;
    public final android.view.View tripDetailsDivider;
    public final android.view.View detailsDivider;
    /**
     * llNotes and tvNotes are slots 37 and 38, both found by id.
     */
    public final android.widget.LinearLayout llNotes;
    public final com.telteren.core.widget.CustomTextView tvNotes;
    /**
     * tvDuration and durationView share slot 39, and tvDistance and distanceView share slot 40.
     */
    public final com.telteren.core.widget.CustomTextView tvDuration;
    public final com.telteren.core.widget.CustomTextView tvDistance;
    public final com.telteren.core.widget.CustomTextView durationView;
    public final com.telteren.core.widget.CustomTextView distanceView;
    /**
     * remainingTimeText, txtRemainingTime and tvRemainingTime are one view, slot 43, found by
     * binding tag.
     */
    public final com.telteren.core.widget.CustomTextView remainingTimeText;
    public final com.telteren.core.widget.CustomTextView txtRemainingTime;
    public final com.telteren.core.widget.CustomTextView tvRemainingTime;
    /**
     * ivToll, llSOS and btnCompleteTrip fill slots 46 to 48, the last of the 49.
     */
    public final android.widget.ImageView ivToll;
    public final android.widget.LinearLayout llSOS;
    public final com.telteren.core.widget.CustomButton btnCompleteTrip;

    /**
     * localFieldCount goes straight to ViewDataBinding. The view arguments are matched to fields
     * by position alone, so two CustomTextView arguments swapped would still compile and would
     * land in the wrong fields.
     */
    protected ActivityDropOffBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.FrameLayout rootView
            , android.widget.FrameLayout container
            , android.widget.LinearLayout headerLayout
            , android.view.View overlayView
            , android.view.View viewHiddenOnCollapse
            , android.view.View collapsibleSection
            , android.widget.LinearLayout llPassengerInfo
            , android.widget.ImageView ivPassenger
            , android.widget.ImageView ivUser
            , com.telteren.core.widget.CustomTextView tvPassengerName
            , com.telteren.core.widget.CustomTextView tvName
            , android.widget.LinearLayout llPassengerActions
            , android.widget.LinearLayout llContact
            , android.widget.ImageView ivCall
            , com.telteren.core.widget.CustomTextView tvChat
            , com.telteren.core.widget.CustomTextView tvMessage
            , android.widget.LinearLayout llActions
            , android.widget.LinearLayout llDestination
            , com.telteren.core.widget.CustomTextView tvDestination
            , com.telteren.core.widget.CustomTextView tvDropOffLocation
            , com.telteren.core.widget.CustomTextView tvDropLocation
            , android.widget.LinearLayout clDropOff
            , android.widget.LinearLayout llNavigate
            , android.widget.LinearLayout clNavigate
            , com.telteren.core.widget.CustomTextView tvNavigate
            , android.widget.LinearLayout llTripInfo
            , android.widget.ImageView ivArrow
            , android.widget.ImageView ivExpand
            , android.widget.ImageView ivExpandArrow
            , android.view.View llDetailsWrapper
            , android.widget.LinearLayout llDetails
            , android.widget.LinearLayout llTripDetails
            , android.view.View viewDivider
            , android.view.View tripDetailsDivider
            , android.view.View detailsDivider
            , android.widget.LinearLayout llNotes
            , com.telteren.core.widget.CustomTextView tvNotes
            , com.telteren.core.widget.CustomTextView tvDuration
            , com.telteren.core.widget.CustomTextView tvDistance
            , com.telteren.core.widget.CustomTextView durationView
            , com.telteren.core.widget.CustomTextView distanceView
            , com.telteren.core.widget.CustomTextView remainingTimeText
            , com.telteren.core.widget.CustomTextView txtRemainingTime
            , com.telteren.core.widget.CustomTextView tvRemainingTime
            , android.widget.ImageView ivToll
            , android.widget.LinearLayout llSOS
            , com.telteren.core.widget.CustomButton btnCompleteTrip
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.container = container;
        this.headerLayout = headerLayout;
        this.overlayView = overlayView;
        this.viewHiddenOnCollapse = viewHiddenOnCollapse;
        this.collapsibleSection = collapsibleSection;
        this.llPassengerInfo = llPassengerInfo;
        this.ivPassenger = ivPassenger;
        this.ivUser = ivUser;
        this.tvPassengerName = tvPassengerName;
        this.tvName = tvName;
        this.llPassengerActions = llPassengerActions;
        this.llContact = llContact;
        this.ivCall = ivCall;
        this.tvChat = tvChat;
        this.tvMessage = tvMessage;
        this.llActions = llActions;
        this.llDestination = llDestination;
        this.tvDestination = tvDestination;
        this.tvDropOffLocation = tvDropOffLocation;
        this.tvDropLocation = tvDropLocation;
        this.clDropOff = clDropOff;
        this.llNavigate = llNavigate;
        this.clNavigate = clNavigate;
        this.tvNavigate = tvNavigate;
        this.llTripInfo = llTripInfo;
        this.ivArrow = ivArrow;
        this.ivExpand = ivExpand;
        this.ivExpandArrow = ivExpandArrow;
        this.llDetailsWrapper = llDetailsWrapper;
        this.llDetails = llDetails;
        this.llTripDetails = llTripDetails;
        this.viewDivider = viewDivider;
        this.tripDetailsDivider = tripDetailsDivider;
        this.detailsDivider = detailsDivider;
        this.llNotes = llNotes;
        this.tvNotes = tvNotes;
        this.tvDuration = tvDuration;
        this.tvDistance = tvDistance;
        this.durationView = durationView;
        this.distanceView = distanceView;
        this.remainingTimeText = remainingTimeText;
        this.txtRemainingTime = txtRemainingTime;
        this.tvRemainingTime = tvRemainingTime;
        this.ivToll = ivToll;
        this.llSOS = llSOS;
        this.btnCompleteTrip = btnCompleteTrip;
    }
}
