/*
 * Exposes the ratings screen's views as public final fields. They are a rating bar, a circular
 * progress view inside a FrameLayout, the ratings, rated trips, total trips and error texts, a
 * RecyclerView and an included toolbar binding. A subclass finds the views and passes them to the
 * protected constructor. The constructor stores them and registers the toolbar as a contained
 * binding, so the toolbar's rebind requests go through this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.circleprogress.CircleProgressView;

public abstract class RatingsBinding extends ViewDataBinding {

    public final CircleProgressView circleProgress;
    public final FrameLayout circleContainer;
    public final ToolbarTitleBaseBinding toolbar;
    public final AppCompatRatingBar ratingBar;
    public final RecyclerView recyclerView;
    public final CustomTextView errorText;
    public final CustomTextView ratedTripsText;
    public final CustomTextView ratingsText;
    public final CustomTextView totalTripsText;

    protected RatingsBinding(Object bindingComponent, View root, int localFieldCount
            , CircleProgressView circleProgress
            , FrameLayout circleContainer
            , ToolbarTitleBaseBinding toolbar
            , AppCompatRatingBar ratingBar
            , RecyclerView recyclerView
            , CustomTextView errorText
            , CustomTextView ratedTripsText
            , CustomTextView ratingsText
            , CustomTextView totalTripsText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.circleProgress = circleProgress;
        this.circleContainer = circleContainer;
        this.toolbar = toolbar;
        // Must follow the toolbar assignment, since it registers the stored field.
        setContainedBinding(this.toolbar);
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.errorText = errorText;
        this.ratedTripsText = ratedTripsText;
        this.ratingsText = ratingsText;
        this.totalTripsText = totalTripsText;
    }

}
