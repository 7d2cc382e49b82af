package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view from targetHeight to zero, then hides it and the line above it.
 */
class CollapseHeightAnimation extends Animation {
    final View view;
    final RentalTripPickupActivity activity;
    final int targetHeight;

    CollapseHeightAnimation(RentalTripPickupActivity activity, View view, int height) {
        super();
        this.activity = activity;
        this.view = view;
        this.targetHeight = height;
    }

    @Override
    protected void applyTransformation(float t, Transformation trns) {
        // On the last frame the view is set to GONE instead of height 0, and the line above it is
        // hidden too.
        if (t == 1) {
            view.setVisibility(View.GONE);
            activity.binding.viewLineMoreOptions.setVisibility(View.GONE);
        } else {
            // Example: targetHeight 400 at t 0.25 gives 400 - 100 = 300.
            view.getLayoutParams().height = targetHeight - (int) (targetHeight * t);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
