/*
 * Holds the views of a trip detail screen as twenty public final fields. They cover a pickup card
 * with an address and a navigate action, and a trip info block with a user image, name, distance,
 * time and a call icon. A bottom panel adds notes, chat, message, cancel, an arrival note and a
 * start action. The protected constructor only stores what a subclass found. Unlike the toolbar
 * bindings, it registers no included binding itself; the subclass holds the map include.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TripDetailBinding2 extends ViewDataBinding {
    /**
     * Typed as the custom text view despite the btn prefix, so only text-view members are
     * available on it.
     */
    public final com.telteren.core.widget.CustomTextView btnStartTrip;
    public final androidx.cardview.widget.CardView cvPickup;
    public final android.widget.ImageView ivCall;
    /**
     * Typed as AppCompatImageView, unlike the two other plain ImageView fields.
     */
    public final androidx.appcompat.widget.AppCompatImageView ivDownArrow;
    public final android.widget.ImageView ivUserImage;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout llMoreOptions;
    public final android.widget.LinearLayout llNotes;
    public final android.widget.LinearLayout llTripInfo;
    public final com.telteren.core.widget.CustomTextView tvArriveTimeNote;
    public final com.telteren.core.widget.CustomTextView tvCancel;
    public final com.telteren.core.widget.CustomTextView tvChat;
    public final com.telteren.core.widget.CustomTextView tvDistance;
    public final com.telteren.core.widget.CustomTextView tvMessage;
    public final com.telteren.core.widget.CustomTextView tvName;
    public final com.telteren.core.widget.CustomTextView tvNavigate;
    public final com.telteren.core.widget.CustomTextView tvNotes;
    public final com.telteren.core.widget.CustomTextView tvPickupAddress;
    public final com.telteren.core.widget.CustomTextView tvTimeAway;
    public final android.view.View viewLineMoreOptions;
    /**
     * Twenty arguments, twelve of them text views of one type. Order alone decides which field
     * each one lands in, so a subclass must match it exactly.
     */
    protected TripDetailBinding2(Object bindingComponent, View root, int localFieldCount
        , com.telteren.core.widget.CustomTextView btnStartTrip
        , androidx.cardview.widget.CardView cvPickup
        , android.widget.ImageView ivCall
        , androidx.appcompat.widget.AppCompatImageView ivDownArrow
        , android.widget.ImageView ivUserImage
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout llMoreOptions
        , android.widget.LinearLayout llNotes
        , android.widget.LinearLayout llTripInfo
        , com.telteren.core.widget.CustomTextView tvArriveTimeNote
        , com.telteren.core.widget.CustomTextView tvCancel
        , com.telteren.core.widget.CustomTextView tvChat
        , com.telteren.core.widget.CustomTextView tvDistance
        , com.telteren.core.widget.CustomTextView tvMessage
        , com.telteren.core.widget.CustomTextView tvName
        , com.telteren.core.widget.CustomTextView tvNavigate
        , com.telteren.core.widget.CustomTextView tvNotes
        , com.telteren.core.widget.CustomTextView tvPickupAddress
        , com.telteren.core.widget.CustomTextView tvTimeAway
        , android.view.View viewLineMoreOptions
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnStartTrip = btnStartTrip;
        this.cvPickup = cvPickup;
        this.ivCall = ivCall;
        this.ivDownArrow = ivDownArrow;
        this.ivUserImage = ivUserImage;
        this.llBottom = llBottom;
        this.llMoreOptions = llMoreOptions;
        this.llNotes = llNotes;
        this.llTripInfo = llTripInfo;
        this.tvArriveTimeNote = tvArriveTimeNote;
        this.tvCancel = tvCancel;
        this.tvChat = tvChat;
        this.tvDistance = tvDistance;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvNavigate = tvNavigate;
        this.tvNotes = tvNotes;
        this.tvPickupAddress = tvPickupAddress;
        this.tvTimeAway = tvTimeAway;
        this.viewLineMoreOptions = viewLineMoreOptions;
    }
}
