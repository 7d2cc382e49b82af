/*
 * Drives a collapse on the trip pickup screen by lowering the view's layout height each frame from
 * a height given by the caller, then hiding the view and the divider line in the activity's
 * binding.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view's height linearly to 0, then hides it and the line above the trip details.
 */
class CollapseViewAnimation extends Animation {

    final View view;
    /**
     * Starting height in pixels, scaled down on each frame.
     */
    final int initialHeight;

    final TripPickupActivity activity;

    CollapseViewAnimation(TripPickupActivity activity, View view, int initialHeight) {

        this.activity = activity;

        this.view = view;
        this.initialHeight = initialHeight;

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // On the final frame the view is set to GONE rather than height 0, so it takes no space in
        // the layout.
        if(interpolatedTime == 1){

            view.setVisibility(View.GONE);
            activity.binding.viewLineMoreOptions.setVisibility(View.GONE);

        }else{

            // The shrink is linear: with initialHeight 200 and interpolatedTime 0.25, the height
            // becomes 200 - 50 = 150.
            view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
            // The changed height only takes effect once layout runs again.
            view.requestLayout();

        }
    }

    @Override
    public boolean willChangeBounds() {
        // Reports that the view's bounds change during the animation.
        return true;
    }

}
