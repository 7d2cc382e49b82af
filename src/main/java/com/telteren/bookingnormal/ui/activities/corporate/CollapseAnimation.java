package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view's height from the given starting height to zero, then hides both the view and the
 * line above it.
 */
class CollapseAnimation extends Animation {

    final CorporateTripPickupActivity activity;
    final View view;
    final int height;

    CollapseAnimation(CorporateTripPickupActivity activity, View view, int height) {
        this.activity = activity;
        this.view = view;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // At the final frame the view is set to GONE instead of height 0, and the line that expand
        // shows is hidden with it.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
            activity.binding.viewLineMoreOptions.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Linear shrink, e.g. height 400 at time 0.25 gives 400 - 100 = 300 pixels.
            layoutParams.height = height - (int) (height * interpolatedTime);
            view.requestLayout();
        }
    }

    /**
     * Returning true tells the animation framework the view's layout bounds change on each frame.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
