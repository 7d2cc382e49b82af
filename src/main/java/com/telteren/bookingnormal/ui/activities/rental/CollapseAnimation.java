/*
 * Animates a view on the drop-off screen shut by shrinking its layout height from targetHeight
 * toward zero, then hides it together with the trip info divider.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {
    final RentalDropOffActivity activity;
    final View view;
    final int targetHeight;

    CollapseAnimation(RentalDropOffActivity activity, View view, int targetHeight) {
        this.activity = activity;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
            activity.binding.tripInfoDivider.setVisibility(View.GONE);
        } else {
            // Height falls linearly: with targetHeight 400 and interpolatedTime 0.25 it is 400 -
            // 100 = 300; the final frame (time 1) sets GONE instead of height 0.
            view.getLayoutParams().height = targetHeight - (int) (targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
