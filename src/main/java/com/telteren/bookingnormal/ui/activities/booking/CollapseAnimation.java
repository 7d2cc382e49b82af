/*
 * Collapses a view of BookingDropOffActivity by shrinking its height in step with the animation's
 * progress. At the end it hides both the view and the activity's overlay.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {
    final BookingDropOffActivity activity;
    final View view;
    final int startHeight;

    CollapseAnimation(BookingDropOffActivity activity, View view, int startHeight) {
        this.activity = activity;
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At exactly 1 the view is hidden and its height left alone. Before that the height falls
        // linearly: startHeight 400 at 0.25 gives 400 - 100 = 300.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
            activity.binding.overlayView.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = startHeight - (int) (startHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    /**
     * Tells the animation system that the view's layout bounds change during the animation.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
