package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.suke.widget.SwitchButton;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

/**
 * The type Map home base binding.
 */
public abstract class MapHomeBaseBinding extends ViewDataBinding {
    /**
     * The Action button.
     */
    public final CustomButton actionButton;
    /**
     * The First card.
     */
    public final CardView firstCard;
    /**
     * The Second card.
     */
    public final CardView secondCard;
    /**
     * The First frame.
     */
    public final FrameLayout firstFrame;
    /**
     * The First row.
     */
    public final LinearLayout firstRow;
    /**
     * The Second frame.
     */
    public final FrameLayout secondFrame;
    /**
     * The Third frame.
     */
    public final FrameLayout thirdFrame;
    /**
     * The Header section.
     */
    public final OnlineStatsBaseBinding headerSection;
    /**
     * The Image view.
     */
    public final ImageView imageView;
    /**
     * The Primary fab.
     */
    public final FloatingActionButton primaryFab;
    /**
     * The First image.
     */
    public final AppCompatImageView firstImage;
    /**
     * The Second image.
     */
    public final AppCompatImageView secondImage;
    /**
     * The First linear.
     */
    public final LinearLayout firstLinear;
    /**
     * The Second linear.
     */
    public final LinearLayout secondLinear;
    /**
     * The Secondary fab.
     */
    public final FloatingActionButton secondaryFab;
    /**
     * The Third linear.
     */
    public final LinearLayout thirdLinear;
    /**
     * The Fourth linear.
     */
    public final LinearLayout fourthLinear;
    /**
     * The Fifth linear.
     */
    public final LinearLayout fifthLinear;
    /**
     * The Sixth linear.
     */
    public final LinearLayout sixthLinear;
    /**
     * The Seventh linear.
     */
    public final LinearLayout seventhLinear;
    /**
     * The Map view.
     */
    public final MapView mapView;
    /**
     * The Toggle switch.
     */
    public final SwitchButton toggleSwitch;
    /**
     * The First text.
     */
    public final CustomTextView firstText;
    /**
     * The Second text.
     */
    public final CustomTextView secondText;
    /**
     * The Third text.
     */
    public final CustomTextView thirdText;
    /**
     * The Fourth text.
     */
    public final CustomTextView fourthText;
    /**
     * The Fifth text.
     */
    public final CustomTextView fifthText;
    /**
     * The Sixth text.
     */
    public final CustomTextView sixthText;
    /**
     * The Seventh text.
     */
    public final CustomTextView seventhText;
    /**
     * The Eighth text.
     */
    public final CustomTextView eighthText;
    /**
     * The Ninth text.
     */
    public final CustomTextView ninthText;
    /**
     * The Tenth text.
     */
    public final CustomTextView tenthText;
    /**
     * The Eleventh text.
     */
    public final CustomTextView eleventhText;
    /**
     * The Twelfth text.
     */
    public final CustomTextView twelfthText;
    /**
     * The Thirteenth text.
     */
    public final CustomTextView thirteenthText;
    /**
     * The Last frame.
     */
    public final FrameLayout lastFrame;
    /**
     * The Last text.
     */
    public final CustomTextView lastText;

    /**
     * Instantiates a new Map home base binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     * @param localFieldCount  the local field count
     * @param actionButton     the action button
     * @param firstCard        the first card
     * @param secondCard       the second card
     * @param firstFrame       the first frame
     * @param firstRow         the first row
     * @param secondFrame      the second frame
     * @param thirdFrame       the third frame
     * @param headerSection    the header section
     * @param imageView        the image view
     * @param primaryFab       the primary fab
     * @param firstImage       the first image
     * @param secondImage      the second image
     * @param firstLinear      the first linear
     * @param secondLinear     the second linear
     * @param secondaryFab     the secondary fab
     * @param thirdLinear      the third linear
     * @param fourthLinear     the fourth linear
     * @param fifthLinear      the fifth linear
     * @param sixthLinear      the sixth linear
     * @param seventhLinear    the seventh linear
     * @param mapView          the map view
     * @param toggleSwitch     the toggle switch
     * @param firstText        the first text
     * @param secondText       the second text
     * @param thirdText        the third text
     * @param fourthText       the fourth text
     * @param fifthText        the fifth text
     * @param sixthText        the sixth text
     * @param seventhText      the seventh text
     * @param eighthText       the eighth text
     * @param ninthText        the ninth text
     * @param tenthText        the tenth text
     * @param eleventhText     the eleventh text
     * @param twelfthText      the twelfth text
     * @param thirteenthText   the thirteenth text
     * @param lastFrame        the last frame
     * @param lastText         the last text
     */
    protected MapHomeBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                 CustomButton actionButton
            , CardView firstCard
            , CardView secondCard
            , FrameLayout firstFrame
            , LinearLayout firstRow
            , FrameLayout secondFrame
            , FrameLayout thirdFrame
            , OnlineStatsBaseBinding headerSection
            , ImageView imageView
            , FloatingActionButton primaryFab
            , AppCompatImageView firstImage
            , AppCompatImageView secondImage
            , LinearLayout firstLinear
            , LinearLayout secondLinear
            , FloatingActionButton secondaryFab
            , LinearLayout thirdLinear
            , LinearLayout fourthLinear
            , LinearLayout fifthLinear
            , LinearLayout sixthLinear
            , LinearLayout seventhLinear
            , MapView mapView
            , SwitchButton toggleSwitch
            , CustomTextView firstText
            , CustomTextView secondText
            , CustomTextView thirdText
            , CustomTextView fourthText
            , CustomTextView fifthText
            , CustomTextView sixthText
            , CustomTextView seventhText
            , CustomTextView eighthText
            , CustomTextView ninthText
            , CustomTextView tenthText
            , CustomTextView eleventhText
            , CustomTextView twelfthText
            , CustomTextView thirteenthText
            , FrameLayout lastFrame
            , CustomTextView lastText) {
        // Holds the home map screen's widgets. The super call comes first, as Java requires,
        // before any field is assigned.
        super(bindingComponent, view, localFieldCount);
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstFrame = firstFrame;
        this.firstRow = firstRow;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.headerSection = headerSection;
        // Only headerSection is a nested binding. Registering it ties its lifecycle to this
        // binding. All other fields are plain views and need no forwarding.
        setContainedBinding(this.headerSection);
        this.imageView = imageView;
        this.primaryFab = primaryFab;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLinear = firstLinear;
        this.secondLinear = secondLinear;
        this.secondaryFab = secondaryFab;
        this.thirdLinear = thirdLinear;
        this.fourthLinear = fourthLinear;
        this.fifthLinear = fifthLinear;
        this.sixthLinear = sixthLinear;
        this.seventhLinear = seventhLinear;
        this.mapView = mapView;
        this.toggleSwitch = toggleSwitch;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.lastFrame = lastFrame;
        this.lastText = lastText;
    }
}
